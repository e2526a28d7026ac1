/*
 * Builds the chargeterminal command, whose text carries an enable switch chosen by setEnable or
 * setDisable; FromString ignores its input, so the state comes only from those two methods.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

public class Command_ChargeTerminal extends Command {
    public static final String commandName = "chargeterminal";
    private final int DISABLE_CHARGE_TERMINAL = 0;
    private final int ENABLE_CHARGE_TERMINAL = 1;
    /**
     * -1 means neither method was called, and ToString then writes just "chargeterminal"; the last
     * call wins, so setEnable followed by setDisable gives "chargeterminal .en 0".
     */
    private int setStatus = -1;

    public void setEnable(){
        this.setStatus = ENABLE_CHARGE_TERMINAL;
    }

    public void setDisable(){
        this.setStatus = DISABLE_CHARGE_TERMINAL;
    }
    public Command_ChargeTerminal()
    {}

    public void FromString(String command)
    {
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

        // At most one of these two checks can match, because setStatus holds a single value.
        if (setStatus == ENABLE_CHARGE_TERMINAL) {
            cmd.append(" .en 1".toLowerCase(Locale.ENGLISH));
        }
        if (setStatus == DISABLE_CHARGE_TERMINAL) {
            cmd.append(" .en 0".toLowerCase(Locale.ENGLISH));
        }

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
        return COMMAND_TYPE.COMMAND_CHARGETERMINAL;
    }
}
