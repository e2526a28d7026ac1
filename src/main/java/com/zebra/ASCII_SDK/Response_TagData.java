/*
 * Parses one data line of a tag-data reply into a TAGDATA response in two passes. First the fixed
 * tag labels are looked up by name through the header. Then the header's labels are walked by
 * position: each "<op>Status" label whose prefix is a known access operation code becomes an
 * AcessOperation, which takes its data from the memory-bank label right after it. The line and the
 * header must share one comma layout, since fields are found by label position.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.AcessOperation;
import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.MEMORY_BANK;

import java.util.ArrayList;

/**
 * One tag report of a tag-data reply (inventory, gettags, the access operations, brand check and
 * the Gen2v2 operations).
 *
 * Layout: the header "Command:<name>,Status:<text>,<Label>:,…" names a field at each comma
 * position, and every data line carries one tag's values at those positions; for example
 * "Command:read,Status:OK,EPCId:,PC:,RSSI:,readStatus:,TID:" then
 * ",,E28011606000020000000001,3000,-52,OK,E2801160". Tag labels: EPCId, PC (hex), RSSI, Phase,
 * ChannelIndex, TagSeenCount, Firstseentime, Lastseentime, response, result, BrandIdStatus; an
 * empty field counts as absent. Each "<operation>Status:" label (read, write, blockWrite,
 * blockErase, blockPermaLock, lock, kill) is one access result, in header order, and holds its
 * status text ("OK" on success). When the label after it names a memory bank (EPC, TID, USER,
 * RESERVED), that field belongs to the same result: the data read (read), the number of words
 * done (write, blockWrite, blockErase) or the lock bits read (blockPermaLock). A header whose
 * command is untraceable marks its tags as Gen2v2 untraceable results.
 */
public class Response_TagData extends ResponseMsg {

    public String EPCId;
    public String PC;
    public String RSSI;
    public String Phase;
    public String ChannelIndex;
    public String TagSeenCount;
    public String Firstseentime;
    public String Lastseentime;
    public String response;
    public String result;
    public String BrandIdStatus;
    public String g2v2Accessoperation;
    /** The access results in header order; null when the header has none. */
    public AcessOperation[] tagAcessOprations;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.TAGDATA;
    }

    static Response_TagData FromString(String line, HeaderMetaData header) {
        Response_TagData tag = new Response_TagData();
        tag.EPCId = header.text(line, "EPCId");
        tag.PC = header.text(line, "PC");
        tag.RSSI = header.text(line, "RSSI");
        tag.Phase = header.text(line, "Phase");
        tag.ChannelIndex = header.text(line, "ChannelIndex");
        tag.TagSeenCount = header.text(line, "TagSeenCount");
        tag.Firstseentime = header.text(line, "Firstseentime");
        tag.Lastseentime = header.text(line, "Lastseentime");
        tag.response = header.text(line, "response");
        tag.result = header.text(line, "result");
        tag.BrandIdStatus = header.text(line, "BrandIdStatus");
        if (header.command.equals("untraceable")) {
            tag.g2v2Accessoperation = "untraceable";
        }

        // The -1 limit keeps trailing empty fields, so values[i] lines up with labels[i]; for
        // example ",,E280,," gives five entries, not three.
        String[] values = line.split(",", -1);
        ArrayList<AcessOperation> operations = new ArrayList<>();
        // Starts at 2 to skip the Command and Status positions, because the plain Status label
        // also ends with "Status".
        for (int i = 2; i < header.labels.length; i++) {
            String label = header.labels[i];
            // 6 is the length of "Status", so "blockWriteStatus" leaves "blockWrite". A label
            // whose prefix is not an operation code is treated as an ordinary field.
            if (!label.endsWith("Status") || ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(label.substring(0, label.length() - 6)) == null) {
                continue;
            }
            AcessOperation operation = new AcessOperation();
            operation.opration = label.substring(0, label.length() - 6);
            operation.operationStatus = field(values, i);
            // Only the very next label is checked, and the bound test covers a status label that
            // comes last in the header.
            if (i + 1 < header.labels.length && MEMORY_BANK.GetMemoryBankValue(header.labels[i + 1]) != null) {
                operation.memoryBank = header.labels[i + 1];
                String data = field(values, i + 1);
                ACCESS_OPERATION_CODE code = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(operation.opration);
                // The paired field is stored according to the operation: read keeps the data,
                // block permalock keeps the lock bits, and any other operation parses a decimal
                // word count. For example, "writeStatus:,EPC:" with "OK,6" gives 6.
                if (code == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                    operation.memoryBankData = data;
                } else if (code == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
                    operation.BlockPermaLocakResult = data;
                } else if (data != null) {
                    // A blank count keeps the default 0; a value that is not decimal throws
                    // NumberFormatException, and the whole line fails.
                    operation.wordsOperationSucceeded = Short.parseShort(data);
                }
            }
            operations.add(operation);
        }
        // With no results the field stays null, never an empty array.
        if (!operations.isEmpty()) {
            tag.tagAcessOprations = operations.toArray(new AcessOperation[0]);
        }
        return tag;
    }

    /**
     * Returns the trimmed field at index, or null when it is blank or lies past the end of a line
     * shorter than the header.
     */
    private static String field(String[] values, int index) {
        String value = index < values.length ? values[index].trim() : "";
        return value.isEmpty() ? null : value;
    }
}
