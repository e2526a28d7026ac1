/*
 * Models the BlockPermaLock reader command, keeping each parameter beside a flag in
 * _paramPresentDict that records whether it was set. Setters and FromString both raise the flags,
 * and ToString writes only flagged parameters, so a value left at its Java default is omitted
 * rather than sent as zero. FromString takes a dotted text command, hands the full string to fresh
 * Param_ReportConfig and Param_AccessConfig objects, then reads its own nodes. ToString rebuilds
 * lowercase text in a fixed order: name, report config, access config, then password, dolock,
 * bank, blockptr, blockrange, blockmask, criteriaindex.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_BlockPermaLock extends Command {
    private long Password;
    private boolean DoLock;
    private ENUM_MEMORY_BANK Bank;
    private short BlockPtr;
    private short BlockRange;
    private byte[] BlockMask;
    private short CriteriaIndex;
    public static final String commandName = "BlockPermaLock";

    /**
     * Public and assigned by FromString; while null, ToString leaves out its text, and
     * ReportConfig is always written before AccessConfig.
     */
    public Param_AccessConfig AccessConfig;
    public Param_ReportConfig ReportConfig;

    /**
     * Keyed by parameter name; the constructor seeds every key with false so the unboxing get
     * calls in ToString never meet a missing key.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public boolean getDoLock()
    {
        return DoLock;
    }

    public short getBlockPtr()
    {
        return BlockPtr;
    }

    public void setDoLock(boolean doLock)
    {
        _paramPresentDict.put("DoLock", true);

        DoLock = doLock;
    }

    public long getPassword()
    {
        return Password;
    }

    public void setPassword(long password)
    {
        _paramPresentDict.put("Password", true);

        Password = password;
    }

    public ENUM_MEMORY_BANK getBank()
    {
        return Bank;
    }

    public void setBank(ENUM_MEMORY_BANK bank)
    {
        _paramPresentDict.put("Bank", true);

        Bank = bank;
    }

    public void setBlockPtr(short blockPtr)
    {
        _paramPresentDict.put("BlockPtr", true);

        BlockPtr = blockPtr;
    }

    public short getBlockRange()
    {
        return BlockRange;
    }

    public void setBlockRange(short blockRange)
    {
        _paramPresentDict.put("BlockRange", true);

        BlockRange = blockRange;
    }

    public byte[] getBlockMask()
    {
        return BlockMask;
    }

    public void setBlockMask(byte[] blockMask)
    {
        _paramPresentDict.put("BlockMask", true);

        BlockMask = blockMask;
    }

    public short getCriteriaIndex()
    {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short criteriaIndex)
    {
        _paramPresentDict.put("CriteriaIndex", true);

        CriteriaIndex = criteriaIndex;
    }

    public Command_BlockPermaLock()
    {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("DoLock", false);
        _paramPresentDict.put("Bank", false);
        _paramPresentDict.put("BlockPtr", false);
        _paramPresentDict.put("BlockRange", false);
        _paramPresentDict.put("BlockMask", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    //Create command from a string
    public void FromString(String command)
    {
        // Only the text before the first comma is searched for this command's nodes, and splitting
        // on dots gives one element per dotted node; the two config objects below still receive
        // the whole string.
        String cmd = command.split(",")[0];
        String[] nodes = cmd.split("\\.");
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(command);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(command);

        String nodeValue = "";

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "Password");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            // Parsed as hexadecimal into a long, matching the hex form ToString writes back.
            Password = (long)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long", "Hex");
            _paramPresentDict.put("Password", true);
        }

        // DoLock is a bare switch, so its presence alone means true; when absent the value is
        // reset to false but the flag is left as it was, so a flag raised earlier by setDoLock
        // stays set while ToString still omits the node.
        boolean boolNodePresent = ZIOTCUtil.IsNodePresent(nodes, "DoLock");
        if (boolNodePresent)
        {
            _paramPresentDict.put("DoLock", true);
            DoLock = true;
        }
        else
        {
            DoLock = false;
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "Bank");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            Bank = (ENUM_MEMORY_BANK)ENUM_MEMORY_BANK.getEnum(nodeValue);
            _paramPresentDict.put("Bank", true);
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "BlockPtr");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            BlockPtr = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put("BlockPtr", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "BlockRange");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            BlockRange = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put("BlockRange", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "BlockMask");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            // BlockMask uses the same hex array format in both directions: parsed here and
            // rendered by ConvertArrayToString in ToString.
            BlockMask = (byte[])ZIOTCUtil.ParseArrayFromString(nodeValue, "byteArray", "Hex");
            _paramPresentDict.put("BlockMask", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            CriteriaIndex = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }
    }

    @Override
    public void FromJsonString(String jsonCommand) {

    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString()
    {
        StringBuilder cmd = new StringBuilder();

        cmd.append(commandName.toLowerCase(Locale.ENGLISH));

        if (ReportConfig != null)
            cmd.append(ReportConfig.ToString());

        if (AccessConfig != null)
            cmd.append(AccessConfig.ToString());

        // %02X writes uppercase hex padded to at least two digits: Password 5 gives "05" and
        // 0x1A2B gives "1A2B".
        if(_paramPresentDict.get("Password"))
        {
            cmd.append(" .Password".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(String.format("%02X", Password));
        }
        // Both the flag and a true value are required because this node carries no argument; a
        // flagged false writes nothing.
        if (_paramPresentDict.get("DoLock") && DoLock)
        {
            cmd.append(" .DoLock".toLowerCase(Locale.ENGLISH));
        }
        // Bank is written through getEnumValue, while FromString maps text to the enum with
        // ENUM_MEMORY_BANK.getEnum.
        if (_paramPresentDict.get("Bank"))
        {
            cmd.append(" .Bank".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(Bank.getEnumValue());
        }
        // BlockPtr, BlockRange and CriteriaIndex are appended as decimal shorts; BlockPtr 0 with
        // BlockRange 2 gives " .blockptr 0 .blockrange 2".
        if (_paramPresentDict.get("BlockPtr"))
        {
            cmd.append(" .BlockPtr".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(BlockPtr);
        }
        if (_paramPresentDict.get("BlockRange"))
        {
            cmd.append(" .BlockRange".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(BlockRange);
        }
        if (_paramPresentDict.get("BlockMask"))
        {
            cmd.append(" .BlockMask".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(ZIOTCUtil.ConvertArrayToString((byte[])BlockMask, "byteArray", "Hex"));
        }
        if (_paramPresentDict.get("CriteriaIndex"))
        {
            cmd.append(" .CriteriaIndex".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(CriteriaIndex);
        }
        // With only DoLock set and no config objects, the result is "blockpermalock .dolock".
        return cmd.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_BLOCKPERMALOCK;
    }

}
