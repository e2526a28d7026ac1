/*
 * Turns raw reader frames and packets into one-line, readable strings. decodeFrame reads a byte
 * frame with a 16-bit big-endian type at offset 2, a length at offset 4 and a payload from offset
 * 6. It resolves the type through Type.lookup and then, for a few types, names the parameter,
 * error or acknowledged command through Param, NvmParam and Error. decodeNgePacket does the same
 * for an NGE_packet_s whose payload is held as ints. Multi-byte fields are read by bytesToUint16
 * and payload bytes are shown by valueToString; every member is static and no state is kept.
 */
package com.zebra.rfid.api3;

import java.nio.charset.StandardCharsets;

public class NGEFrameViewer {

    /**
     * Request types come first and response types start at ACK, and the two groups reuse numbers
     * (SET and ACK are both 0x0001), so lookup tells them apart only by declaration order. A new
     * request type must be declared before ACK and a new response type after it, or it is matched
     * in the wrong group.
     */
    public enum Type {
        SET(0x0001),
        GET(0x0002),
        SET_NVM(0x0003),
        GET_NVM(0x0004),
        PAUSE(0x0006),
        RESUME(0x0007),
        STOP(0x0008),
        START(0x0009),
        GET_DB(0x000A),
        RESET_DB(0x000B),
        GET_LOG(0x000C),
        RESET_LOG(0x000D),
        GET_FINAL_REPORT(0x000E),
        GET_ERR_LOG(0x000F),
        FW_LOAD_BEGIN(0x0010),
        FW_LOAD_CONT(0x0011),
        FW_LOAD_END(0x0012),
        SAVE_PARAM(0x0013),
        LOAD_PARAM(0x0014),
        SLEEP(0x0015),
        GET_DB_UPDATE(0x0016),
        SWITCH_TO_CLI(0xD0),
        TRANSMIT_TEST_PATTERN(0xD2),
        FAKE_TAGS(0xD3),
        GET_SPECTRUM_ANALYSIS(0xD4),
        REBOOT(0xD5),
        ACK(0x0001),
        TAG_INFO_CUSTOM(0x0005),
        TAG_INFO_SHORT(0x0006),
        TAG_INFO_LONG(0x0007),
        TAG_INFO_COMPLETE(0x0008),
        TAG_INFO_TOTAL(0x0009),
        ASCII_PASS_THROUGH(0x0010),
        GET_RESPONSE(0x0011),
        START_INFO(0x0281),
        ECHO_INFO(0x0282),
        FRAME_END(0x0283),
        ENHANCED_START_INFO(0x0286),
        LBT_INFO(0x0289),
        LINK_PROFILE_UPDATE(0x028A),
        DUTY_CYCLE_DEBUG(0x028B),
        SLEEP_DEBUG(0x028C),
        AAR_ECHO_INFO(0x0290),
        ENHANCED_START_INFO_2(0x0291),
        COMMAND_ONGOING(0x0301),
        FW_LOAD_STATUS(0x0302),
        ANTENNA_INFO(0x0303),
        CARRIER_ON(0x0304),
        CARRIER_OFF(0x0305),
        CARRIER_OFF_TIMED(0x0306),
        RETURN_LOSS_INFO_PACKET(0x0307),
        GPIO_INFO(0x0308),
        INVENTORY_ROUND_BEGIN(0x0309),
        INVENTORY_ROUND_END(0x030A),
        ACCESS_INFO(0x030C),
        ACCESS_CRITERIA_INFO(0x030D),
        ANTENNA_INFO_TIMED(0x030E),
        CARRIER_ON_TIMED(0x030F),
        CRC_ERROR_INFORMATION(0x0310),
        AAR_DEBUG_INFO(0x0311),
        EAS_ALARM_RESPONSE(0x0312),
        CHANNEL_POWER_LIMIT(0x0313),
        IMMEDIATE_RESPONSE(0x0314),
        ANTENNA_DISCONNECT_ALARM(0x0381),
        AMBIENT_TEMP_HIGH_ALARM(0x0382),
        AMBIENT_TEMP_CRITICAL_ALARM(0x0383),
        AMBIENT_TEMP_LOW_ALARM(0x0384),
        PA_TEMP_HIGH_ALARM(0x0385),
        PA_TEMP_CRITICAL_ALARM(0x0386),
        PA_TEMP_LOW_ALARM(0x0387),
        FORWARD_POWER_HIGH_ALARM(0x0388),
        FORWARD_POWER_LOW_ALARM(0x0389),
        REVERSE_POWER_HIGH_ALARM(0x038A),
        ECHO_THRESHOLD_ALARM(0x038B),
        LMAC_ALARM(0x038C),
        DATABASE_WARNING(0x038D),
        DATABASE_ERROR(0x038E),
        ACCESS_OPERATION_DISABLED(0x038F),
        OVER_TEMP_PROTECTION(0x0390),
        ANTENNA_CONNECT_ALARM(0x0391),
        PLL_LOCK_ALARM(0x0392),
        SPI_FLASH_ALARM(0x0393),
        FORWARD_POWER_DETECTOR_ALARM(0x0394),
        REVERSE_POWER_DETECTOR_ALARM(0x0395),
        PPI_ERROR_ALARM(0x0396),
        PPI_TEST_ERROR_ALARM(0x0397),
        RESTART_INFO(0x0398),
        UNKNOWN(-1);

        final int value;
        /**
         * Big-endian copy of value: 0x028A gives {0x02, 0x8A}, and UNKNOWN's -1 gives {0xFF,
         * 0xFF}.
         */
        final byte[] valueBytes = new byte[2];

        Type(int val) {
            value = val;
            valueBytes[0] = (byte) ((val >>> 8) & 0xFF);
            valueBytes[1] = (byte) (val & 0xFF);
        }

        /**
         * Searches one group only. With isResponse false, matching runs from SET and the loop
         * stops on reaching ACK. With isResponse true, nothing matches until ACK, where the flag
         * flips so that ACK and every later constant can match. So lookup(6, false) gives PAUSE,
         * while lookup(6, true) gives TAG_INFO_SHORT.
         */
        public static Type lookup(int val, boolean isResponse) {
            for (Type t : values()) {
                if (t == ACK) {
                    if (isResponse) {
                        isResponse = false; // response types start at ACK
                    }
                    else {
                        break;
                    }
                }
                if (!isResponse && t.value == val) return t;
            }
            return UNKNOWN;
        }

        /**
         * Falls back to four lowercase hex digits, so an unlisted request type 0x17 prints as
         * "0x0017".
         */
        public static String toString(int val, boolean isResponse) {
            Type t = lookup(val, isResponse);
            return t != UNKNOWN ? t.name() : String.format("0x%04x", val);
        }
    }

    /**
     * Each code is narrowed to a signed byte, so 0xFD is stored as -3 and matches the status byte
     * as it is read from a frame.
     */
    public enum Error {
        PKT_TOO_SHORT(0xFF),
        BAD_PKT_LENGTH(0xFE),
        BAD_CRC(0xFD),
        TYPE_LENGTH_MISMATCH(0xFC),
        UNKNOWN_PKT_TYPE(0xFB),
        WRONT_PROT_REV(0xFA),
        ILLEGAL_SET_PARAM(0xF9),
        ILLEGAL_SET_VALUE(0xF8),
        ACCESS_TYPE_NOT_SUPPORTED(0xF7),
        CANNOT_GET_VALUE(0xF6),
        GENERAL(0xF4),
        RECOVERY_MODE(0xF3),
        CMD_NOT_ONGOING(0xF1),
        CMD_NOT_PAUSED(0xF2),
        UNKNOWN(0x00);

        final byte code;

        Error(int code) {
            this.code = (byte) code;
        }

        /**
         * Compares the stored byte, widened with its sign, so lookup(-3) finds BAD_CRC but
         * lookup(0xFD) does not; a zero code yields UNKNOWN.
         */
        public static Error lookup(int code) {
            for (Error e : values()) {
                if (e.code == code) {
                    return e;
                }
            }
            return UNKNOWN;
        }

        public static String toString(int code) {
            Error e = lookup(code);
            return e != UNKNOWN ? e.name() : String.format("0x%02x", code);
        }
    }

    /**
     * Ids are declared in ascending order, apart from UNKNOWN at the end, and toString depends on
     * that order to find the nearest lower entry, so new entries must keep it sorted.
     */
    public enum Param {
        RELEASE_VERSION(0x0001),
        DEVELOPMENT_VERSION(0x0002),
        CURRENT_UPTIME(0x0003),
        RESPONSE_PACKET_ENABLE(0x0004),
        PER_RADIO_PARAMETERS(0x0005),
        RF_BOARD_VERSION(0x0006),
        DIGITAL_BOARD_VERSION(0x0007),
        AAR_FPGA_VERSION(0x0008),
        CUSTOM_TAG_INFO_PACKET_FIELD_BITMASK(0x0009),
        POLLING_MODE(0x000A),
        TAG_SIMULATOR_RATE(0x000C),
        MODEL_INFO(0x000D),
        MODEL_NAME(0x000E),
        PRODUCT_REV(0x000F),
        BOOTLOADER_REV(0x0010),
        NUMBER_OF_ANTENNAS(0x0011),
        DATE_OF_MANUFACTURE(0x0012),
        SERIAL_NUMBER(0x0013),
        MAX_TRANSMIT_POWER(0x0014),
        RESPONSE_BINARY_PACKET_ENABLE_BASE(0x0020),
        RESPONSE_ASCII_PACKET_ENABLE_BASE(0x0040),
        SELECT_FILTER_BASE(0x0100),
        INVENTORY_BASE(0x0200),
        ACCESS_BASE(0x0300),
        ACCESS_CRITERIA_BASE(0x0380),
        OLIO_BASE(0x0400),
        REGULATORY_CHANNEL_BASE(0x0801),
        REGULATORY_TIMING(0x0883),
        REGULATORY_LBT(0x0884),
        HOP_PER_ROUND(0x0885),
        HOP_PER_OLIO(0x0886),
        POE(0x0887),
        DYNAMIC_RANGE(0x0888),
        ID_FILTER_BASE(0x1000),
        AUTO_RESTART(0x10EB),
        AAR_MONOPULSE_PEAK_THRESHOLD(0x10EC),
        AAR_DYNAMIC_THRESHOLD(0x10ED),
        AAR_HEIGHT(0x10EE),
        TAG_HEIGHT(0x10EF),
        AAR_MONOPULSE_OR_CENTER_OF_MASS(0x10F0),
        REGULATORY_TRANSMIT_DELAY_INTERVAL(0x10F3),
        VARIABLE_POWER_UP_TIMING(0x10F4),
        DELAY_AFTER_SELECTS(0x10F5),
        DYNAMIC_POWER_OPTIMIZATION(0x10F6),
        SLEEP_AFTER_START(0x10F7),
        DYNAMIC_INITIAL_Q(0x10F8),
        DETECT_THRESHOLD(0x10FA),
        BLOCK_ERASE_WRITE_SIZE(0x10FB),
        CRC_RETRY_LIMIT(0x10FC),
        RSSI_FILTER(0x10FD),
        LAST_REPORTED_FILTER(0x10FF),
        DUTY_CYCLE(0x2002),
        PA_TEMP_SENSOR(0x2100),
        AMBIENT_TEMP_SENSOR(0x2101),
        FORWARD_POWER_DETECT_SENSOR(0x2108),
        REVERSE_POWER_DETECT_SENSOR(0x2109),
        ACCELEROMETER_SENSOR(0x2110),
        ANTENNA_CONNECT_STATE(0x2111),
        ANTENNA_CHECK_INTERVAL(0x2112),
        AD9010_MUX_LOOPBACK_DIAGNOSTIC(0x2201),
        ECHO_CANCELLER_DIAGNOSTIC(0x2202),
        AAR_ECHO_INFO_BASE(0x2301),
        STATISTICS_BASE(0xC000),
        STATISTICS_ANTENNA_BASE(0xC800),
        GPIO_DIRECTION(0xD001),
        GPIO_VALUE(0xD002),
        GPIO_START_TRIGGER(0xD003),
        GPIO_VALUE_B(0xD004),
        DATABASE_DELAY(0xE000),
        DATABASE_STATISTICS(0xE001),
        UNIQUE_TAG_COUNT_BASE(0xE002),
        TOTAL_READ_COUNT(0xE500),
        ECHO_PARAMS(0xF001),
        SPECTRUM_ANALYSIS_PARAMS(0xF002),
        UNKNOWN(-1);

        final int id;
        final byte[] idBytes = new byte[2];

        Param(int id) {
            this.id = id;
            idBytes[0] = (byte) ((id >>> 8) & 0xFF);
            idBytes[1] = (byte) (id & 0xFF);
        }

        public static Param lookup(int id) {
            for (Param p : values()) {
                if (id == p.id) {
                    return p;
                }
            }
            return UNKNOWN;
        }

        /**
         * For an unlisted id, walks the constants while keeping the last one below id. At the
         * first constant not below id, the kept one is used only if its name ends in _BASE and id
         * lies at most 1024 above it. Example: for 0x0105, SELECT_FILTER_BASE (0x0100) is kept and
         * INVENTORY_BASE stops the walk, giving "SELECT_FILTER_BASE+5". For 0x0015, the kept entry
         * MAX_TRANSMIT_POWER is no base, so it prints as hex. For 0xC500, the id lies 1280 above
         * STATISTICS_BASE, so it also prints as hex.
         */
        public static String toString(int id) {
            Param p = lookup(id);
            if (p != UNKNOWN) {
                return p.name();
            }
            else {
                Param base = null;
                for (Param b : values()) {
                    if (b.id < id)
                        base = b;
                    else if (base != null && base.name().endsWith("_BASE")) {
                        final int offset = id - base.id;
                        if (offset <= 1024) {
                            return base.name() + "+" + offset;
                        }
                        break;
                    }
                    else
                        break;
                }

                // Also reached for an id below every entry, where base stays null, or above every
                // entry, where the walk ends on UNKNOWN.
                return String.format("0x%04x", id);
            }
        }
    }

    /**
     * Ids shown for SET_NVM and GET_NVM frames; unlisted ids get no base-plus-offset naming, only
     * four hex digits.
     */
    public enum NvmParam {
        REGULATORY_DOMAIN(0x0400),
        ECHO_CANCELLATION_MODE(0x0401),
        PA_TEMP_CRITICAL(0x0402),
        PA_TEMP_HIGH(0x0403),
        PA_TEMP_LOW(0x0404),
        AMBIENT_TEMP_CRITICAL(0x0405),
        AMBIENT_TEMP_HIGH(0x0406),
        AMBIENT_TEMP_LOW(0x0407),
        ANTENNA_DISCONNECT_THRESHOLD(0x0408),
        RECEIVE_GAIN(0x0409),
        HANDHELD_MODE(0x040A),
        OVER_TEMPERATURE_PROTECTION(0x040B),
        USER_CONFIGURABLE_NVM(0x040C),
        DEFAULT_INTERFACE(0x040E),
        BOOT_COUNT(0x040F),
        SERIAL_NUMBER(0x0410),
        RCI_START(0x0411),
        UART0_SETTINGS(0x0412),
        CLI_LOCK(0x0413),
        SLEEP_DEPTH(0x0414),
        LPRF_POWER_DETECT_CALIBRATION_LOW(0x0500),
        LPRF_POWER_DETECT_CALIBRATION_HIGH(0x0501),
        HPRF_POWER_DETECT_CALIBRATION_LOW(0x0502),
        HPRF_POWER_DETECT_CALIBRATION_HIGH(0x0503),
        UNKNOWN(-1);

        final int id;
        final byte[] idBytes = new byte[2];

        NvmParam(int id) {
            this.id = id;
            idBytes[0] = (byte) ((id >>> 8) & 0xFF);
            idBytes[1] = (byte) (id & 0xFF);
        }

        public static NvmParam lookup(int id) {
            for (NvmParam n : values()) {
                if (id == n.id) {
                    return n;
                }
            }
            return UNKNOWN;
        }

        public static String toString(int id) {
            final NvmParam np = lookup(id);
            return np != UNKNOWN ? np.name() : String.format("0x%04x", id);
        }
    }

    /**
     * Keeps the low 8 bits of each int, so 0x1FF becomes (byte)0xFF, which is -1; the result has
     * arr's length.
     */
    public static byte[] convertIntArrayToByteArray(int[] arr) {
        byte[] byteArray = new byte[arr.length];

        for (int i = 0; i < arr.length; i++) {
            byteArray[i] = (byte) (arr[i] & 0xFF);  // Ensure only the last 8 bits are kept
        }

        return byteArray;
    }

    /**
     * Output is the payload, then in parentheses the type and any per-type detail. The payload
     * shown runs from byte 6 and leaves out the frame's last two bytes. The frame needs at least
     * six bytes, or nine for an ACK response, or an index exception is thrown. Example: response
     * type 0x0001 with payload 00 09 00 gives "000900 (ACK of START success)".
     */
    public static String decodeFrame(final byte[] frame, final boolean isResponse) {
        final StringBuilder sb = new StringBuilder();
        sb.append(valueToString(frame, 6));

        // Only the low 10 bits name the type, so 0x8281 and 0x0281 both give START_INFO as a
        // response.
        Type type = Type.lookup(bytesToUint16(frame, 2) & 0x3FF, isResponse);
        int plen = bytesToUint16(frame, 4);

        sb.append(" (");
        if (isResponse && type == Type.ASCII_PASS_THROUGH) {
            sb.append('"');
            // Takes its length from the length field, not the frame size; a plen running past the
            // frame makes this constructor throw IndexOutOfBoundsException.
            sb.append(new String(frame, 6, plen, StandardCharsets.US_ASCII));
            sb.append('"');
        }
        else {
            sb.append(type != Type.UNKNOWN ? type : Type.toString(bytesToUint16(frame, 2) & 0x3FF, isResponse));
        }
        if (isResponse && type == Type.ACK) {
            Type ackType = Type.lookup(bytesToUint16(frame, 6) & 0x3FF, false);
            sb.append(" of ");
            sb.append(ackType);
            // The status byte is signed: 0x00 to 0x7F count as success, while 0x80 to 0xFF are
            // negative and are named through Error, e.g. 0xFD as BAD_CRC.
            byte errCode = frame[8];
            if (errCode >= 0) {
                sb.append(" success");
            }
            else {
                sb.append(" error ");
                sb.append(Error.toString(errCode));
            }
        }
        else if (!isResponse && type == Type.SET) {
            sb.append(' ');
            sb.append(Param.toString(bytesToUint16(frame, 6)));
            sb.append('=');
            sb.append(valueToString(frame, 8));
        }
        else if (!isResponse && type == Type.SET_NVM) {
            sb.append(' ');
            sb.append(NvmParam.lookup(bytesToUint16(frame, 6)));
            sb.append('=');
            sb.append(valueToString(frame, 8));
        }
        else if (isResponse && type == Type.GET_RESPONSE) {
            sb.append(' ');
            // Prints the parameter id as raw uppercase hex and does not resolve it through Param.
            sb.append(String.format("0x%04X", bytesToUint16(frame, 6)));
            sb.append(" = ");
            sb.append(valueToString(frame, 8));
        }
        else if (!isResponse && type == Type.GET) {
            sb.append(' ');
            sb.append(Param.toString(bytesToUint16(frame, 6)));
        }
        else if (!isResponse && type == Type.GET_NVM) {
            sb.append(' ');
            sb.append(NvmParam.toString(bytesToUint16(frame, 6)));
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Always treats the packet as a response. Unlike decodeFrame, it shows every payload byte as
     * hex, with no ASCII form and no trailing bytes left out. Only ACK gets detail, so an ACK
     * payload needs at least three bytes or the indexing throws.
     */
    public static String decodeNgePacket(NGE_packet_s ngePacket) {
        final StringBuilder sb = new StringBuilder();
        int[] iParamPtr = ngePacket.payload;
        final byte [] plb = convertIntArrayToByteArray(iParamPtr);
        for (byte b : plb) {
            sb.append(String.format("%02X", b));
        }

        Type type = Type.lookup(ngePacket.type & 0x3FF, true);

        sb.append(" (");
        sb.append(type != Type.UNKNOWN ? type :
                Type.toString(ngePacket.type & 0x3FF, true));
        if (type == Type.ACK) {
            Type ackType = Type.lookup(bytesToUint16(plb, 0) & 0x3FF, false);
            sb.append(" of ");
            sb.append(ackType);
            byte errCode = plb[2];
            if (errCode >= 0) {
                sb.append(" success");
            }
            else {
                sb.append(" error ");
                sb.append(Error.toString(errCode));
            }
        }

        sb.append(')');
        return sb.toString();
    }

    /**
     * Reads two bytes as an unsigned big-endian value, 0 to 65535. Masking each byte with 0xFF
     * stops sign extension, so {0x02, 0x8A} gives 0x028A (650) rather than a negative number.
     */
    public static int bytesToUint16(final byte [] bytes, int offset) {
        int unsignedValue = ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
        return unsignedValue;
    }

    /**
     * Covers bytes from offset up to, but not including, the last two. Each byte becomes two
     * uppercase hex digits, unless every byte is printable ASCII (32 to 126); then the bytes come
     * back as quoted text, so 41 42 gives "AB" while 41 00 gives 4100. Bytes from 0x80 up are
     * negative as Java bytes, so they count as non-printable.
     */
    public static String valueToString(final byte[] frame, int offset) {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder ascii = new StringBuilder();
        boolean isAscii = true;

        for (int i = offset; i < frame.length - 2; i++) {
            byte b = (byte) (frame[i] & 0xFF);
            isAscii = isAscii && b >= 32 && b <= 126;
            sb.append(String.format("%02X", b));
            ascii.append((char) b);
        }

        // With no bytes in range, isAscii stays true, so an empty value comes back as a pair of
        // quote marks.
        if (isAscii) {
            sb.setLength(0);
            sb.append('"');
            sb.append(ascii);
            sb.append('"');
        }

        return sb.toString();
    }
}
