/*
 * Decodes a 10- or 20-byte reply into header fields and reduces it to one status, 0 when the reply
 * echoes the expected opcodes with zero status bytes, otherwise a code from verifyStatus or a size
 * check.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.List;

public class RSM_Response {
    public byte status;
    public List<Byte> raw;
    public int length;
    public int rsmLength_msb;
    public int rsmLength_lsb;
    public int rsmOpcode;
    public int rsmStatus;
    public int flashOpcode;
    public int flashStatus;
    public int checksum_msb;
    public int checksum_lsb;

    /**
     * Size picks the layout: empty gives 18, 10 bytes are read from index 1, 20 bytes from index
     * 11, any other size gives 19 and leaves the fields at 0.
     */
    public RSM_Response(List<Byte> rxData, byte opcode) {
        if (rxData.size() == 0) {
            this.status = (byte)18;
        } else if (rxData.size() == 10) {
            this.length = (rxData.get(1) & 255);
            this.rsmLength_msb = (rxData.get(2) & 255);
            this.rsmLength_lsb = (rxData.get(3) & 255);
            this.rsmOpcode = (rxData.get(4) & 255);
            this.rsmStatus = (rxData.get(5) & 255);
            this.flashOpcode = (rxData.get(6) & 255);
            this.flashStatus = (rxData.get(7) & 255);
            this.checksum_msb = (rxData.get(8) & 255);
            this.checksum_lsb = (rxData.get(9) & 255);
            this.status = this.verifyStatus(opcode);
        } else if (rxData.size() != 20) {
            this.status = (byte)19;
        } else {
            // Stored unmasked, so bytes above 127 are negative here; verifyStatus and validateCRC
            // mask them again.
            this.length = (rxData.get(11));
            this.rsmLength_msb = (rxData.get(12));
            this.rsmLength_lsb = (rxData.get(13));
            this.rsmOpcode = (rxData.get(14));
            this.rsmStatus = (rxData.get(15));
            this.flashOpcode = (rxData.get(16));
            this.flashStatus = (rxData.get(17));
            this.checksum_msb = (rxData.get(18));
            this.checksum_lsb = (rxData.get(19));
            this.status = this.verifyStatus(opcode);
        }

        // Kept for every size, including empty and rejected replies.
        this.raw = new ArrayList(rxData);
    }

    /**
     * Inverts every bit above the lowest '1' in place, e.g. "0100" becomes "1100"; an all-zero
     * string gets a leading "1".
     */
    private String findTwoscomplement(StringBuffer str) {
        int n = str.length();

        int i;
        for(i = n - 1; i >= 0; --i) {
            if (str.charAt(i) == '1') {
                break;
            }
        }

        if (i == -1) {
            return "1" + str;
        } else {
            for(int k = i - 1; k >= 0; --k) {
                if (str.charAt(k) == '1') {
                    str.replace(k, k + 1, "0");
                } else {
                    str.replace(k, k + 1, "1");
                }
            }

            return str.toString();
        }
    }

    /**
     * Recomputes the frame checksum over the seven bytes from length to flashStatus, excluding the
     * start byte, and needs both stored checksum bytes to match.
     */
    private boolean validateCRC() {
        int checksum = 0;
        checksum += this.length & 255;
        checksum += this.rsmLength_msb & 255;
        checksum += this.rsmLength_lsb & 255;
        checksum += this.rsmOpcode & 255;
        checksum += this.rsmStatus & 255;
        checksum += this.flashOpcode & 255;
        checksum += this.flashStatus & 255;
        checksum = ~checksum & '\uffff';
        ++checksum;
        return (this.checksum_msb & 255) != (checksum >> 8) ? false : (this.checksum_lsb & 255) == (checksum & 255);
    }

    /**
     * Later failures overwrite earlier ones, so a nonzero flash status wins over 23, which wins
     * over 22, then 21.
     */
    private byte verifyStatus(byte opcode) {
        byte status = 0;
        if ((this.rsmOpcode & 255) != 100) {
            status = (byte)21;
        }

        if ((this.rsmStatus & 255) != 0) {
            status = (byte)22;
        }

        // The reply must carry the request opcode with its top bit set, e.g. 0x05 expects 0x85.
        if ((this.flashOpcode & 255) != (opcode | 128)) {
            status = (byte)23;
        }

        if ((this.flashStatus & 255) != 0) {
            status = (byte)this.flashStatus;
        }

        return status;
    }
}
