/*
 * Part of the stand-in for a text-protocol RFID reader (see StandInTextReader): one Gen2 tag in its
 * field, with its four memory banks as hex words, its lock states, the user blocks it has locked
 * for good and the buffer in which it keeps the response of its last authentication.
 */
package standin.textreader;

import java.util.BitSet;
import java.util.Locale;

final class TextTag {
    /** Memory banks by number: reserved (kill and access password), EPC (CRC, PC, EPC), TID, user. */
    static final String[] BANKS = {"RESV", "EPC", "TID", "USER"};
    /** Lock fields in the order of the lock command: kill password, access password, EPC, TID, user. */
    static final String[] LOCK_FIELDS = {"killpwd", "accesspwd", "epcmem", "tidmem", "usermem"};

    final StringBuilder[] banks = new StringBuilder[4];
    /** 0 unlocked, 1 unlocked for good, 2 locked (needs the access password), 3 locked for good. */
    final int[] locks = new int[5];
    final BitSet permalocked = new BitSet();
    final int rssi;
    String buffer = "";
    boolean userHidden;

    TextTag(String epc, String tid, String user, long accessPassword, long killPassword, int rssi) {
        banks[0] = new StringBuilder(String.format(Locale.ENGLISH, "%08X%08X", killPassword, accessPassword));
        // The StoredCRC word is always written as 0000 here, whereas a real Gen2 tag computes a
        // CRC-16 over its PC word and EPC; the PC word carries only the EPC length in words in its
        // top five bits, so a 24-digit EPC gives 6 << 11 = 3000.
        banks[1] = new StringBuilder(String.format(Locale.ENGLISH, "0000%04X", (epc.length() / 4) << 11)).append(epc.toUpperCase(Locale.ENGLISH));
        banks[2] = new StringBuilder(tid.toUpperCase(Locale.ENGLISH));
        banks[3] = new StringBuilder(user.toUpperCase(Locale.ENGLISH));
        this.rssi = rssi;
    }

    static int bank(String name) {
        for (int i = 0; i < BANKS.length; i++) {
            if (BANKS[i].equalsIgnoreCase(name) || (i == 0 && "reserved".equalsIgnoreCase(name))) {
                return i;
            }
        }
        return -1;
    }

    /** The EPC as the PC word sizes it. */
    String epc() {
        return banks[1].substring(8, Math.min(banks[1].length(), 8 + 4 * (pc() >> 11)));
    }

    int pc() {
        return Integer.parseInt(banks[1].substring(4, 8), 16);
    }

    long accessPassword() {
        return Long.parseLong(banks[0].substring(8, 16), 16);
    }

    long killPassword() {
        return Long.parseLong(banks[0].substring(0, 8), 16);
    }

    /** The words [offset, offset + count) of a bank; null past its end. count 0: to its end. */
    String read(int bank, int offset, int count) {
        int end = count == 0 ? banks[bank].length() : 4 * (offset + count);
        if (4 * offset > banks[bank].length() || end > banks[bank].length()) {
            return null;
        }
        return banks[bank].substring(4 * offset, end);
    }

    /** Whether the bank may be written with this password: not locked for good, the password where locked. */
    boolean writable(int bank, long password) {
        int lock = locks[bank == 0 ? 1 : bank + 1];
        return lock != 3 && (lock != 2 || password == accessPassword());
    }

    /** Writes the words; the number written, which stops at a permalocked user block or the bank's end. */
    int write(int bank, int offset, String data) {
        int words = 0;
        while (words < data.length() / 4 && 4 * (offset + words + 1) <= banks[bank].length()
                && !(bank == 3 && permalocked.get(offset + words))) {
            banks[bank].replace(4 * (offset + words), 4 * (offset + words + 1), data.substring(4 * words, 4 * words + 4));
            words++;
        }
        return words;
    }

    /** Bits [start, start + length) of a bank as a string of 0 and 1; null past its end. */
    String bits(int bank, int start, int length) {
        StringBuilder bits = new StringBuilder();
        for (char c : banks[bank].toString().toCharArray()) {
            String nibble = Integer.toBinaryString(Character.digit(c, 16) | 16);
            bits.append(nibble, 1, 5);
        }
        return start + length > bits.length() ? null : bits.substring(start, start + length);
    }
}
