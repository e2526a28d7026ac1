/*
 * Groups the parameters of the four Gen2v2 operations in one object, so callers fill only the
 * group for the operation they run. The nested classes are plain beans: every setter stores its
 * argument as given and every getter returns it, with numbers defaulting to zero and flags to
 * false.
 */
package com.zebra.rfid.api3;

/**
 * Parameters of the Gen2v2 operations: authenticate, crypto, read buffer and untraceable.
 */
public class Gen2v2Params {
    /**
     * All four groups are public, non-final and created eagerly, so none is null on a new object
     * and a caller may fill one in place or replace it.
     */
    public AuthenticateParams m_authenticateParams = new AuthenticateParams();
    public CryptoParams m_cryptoParams = new CryptoParams();
    public ReadBufferParams m_readBufferParams = new ReadBufferParams();
    public UntraceableParams m_untraceableParams = new UntraceableParams();

    /** Authenticate: message, its length, crypto suite and which responses to return or keep. */
    public static class AuthenticateParams {
        /**
         * Message kept as a string; msgLen is stored separately and is not computed from it, so
         * the caller must keep the two consistent.
         */
        private String msgData;
        private int msgLen;
        /**
         * Crypto suite number held in a short; setCS and getCS store and return it without range
         * checks.
         */
        private short cs;
        /**
         * Expected response length, stored as given, with no link to the include and exclude
         * length flags below.
         */
        private int respLen;
        /**
         * The send and store response flags are independent; both, either or neither may be true.
         */
        private boolean sentResp;
        private boolean storeResp;
        /**
         * The include and exclude length flags are separate booleans; setting one never clears the
         * other, so both can be true at once.
         */
        private boolean increspLen;
        private boolean excrespLen;

        public String getMsgData() {
            return msgData;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public void setMsgLen(int msgLen) {
            this.msgLen = msgLen;
        }

        public void setSentResp(boolean sentResp) {
            this.sentResp = sentResp;
        }

        public void setStoreResp(boolean storeResp) {
            this.storeResp = storeResp;
        }

        public int getMsgLen() {
            return msgLen;
        }

        public short getCS() {
            return cs;
        }

        public void setCS(short cs) {
            this.cs = cs;
        }

        public int getRespLen() {
            return respLen;
        }

        public void setRespLen(int respLen) {
            this.respLen = respLen;
        }

        public boolean getSentResp() {
            return sentResp;
        }

        public boolean getStoreResp() {
            return storeResp;
        }

        public boolean getIncrespLen() {
            return increspLen;
        }

        public void setIncrespLen(boolean increspLen) {
            this.increspLen = increspLen;
        }

        public boolean getExcrespLen() {
            return excrespLen;
        }

        public void setExcrespLen(boolean excrespLen) {
            this.excrespLen = excrespLen;
        }
    }

    /** Crypto: password, key, challenge, profile, protection mode, offset and block count. */
    public static class CryptoParams {
        /**
         * A long holds an unsigned 32-bit value such as 0xFFFFFFFF without going negative.
         */
        private long password;
        private int keyId;
        /**
         * Challenge kept as text; nothing here checks its length or content.
         */
        private String challenge;
        /**
         * Profile and protection mode are plain ints, and no set of allowed values is enforced
         * here.
         */
        private int profile;
        private int protMode;
        /**
         * Offset and block count are stored as given; zero or negative values are not rejected.
         */
        private int offset;
        private int blockCount;
        /**
         * The include and exclude custom flags are independent booleans, like the length flags of
         * AuthenticateParams.
         */
        private boolean incCustom;
        private boolean excCustom;

        public long getPassword() {
            return password;
        }

        public void setPassword(long password) {
            this.password = password;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public String getChallenge() {
            return challenge;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }

        public int getProfile() {
            return profile;
        }

        public void setProfile(int profile) {
            this.profile = profile;
        }

        public int getProtMode() {
            return protMode;
        }

        public void setProtMode(int protMode) {
            this.protMode = protMode;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getBlockCount() {
            return blockCount;
        }

        public void setBlockCount(int blockCount) {
            this.blockCount = blockCount;
        }

        public boolean getIncCustom() {
            return incCustom;
        }

        public void setIncCustom(boolean incCustom) {
            this.incCustom = incCustom;
        }

        public boolean getExcCustom() {
            return excCustom;
        }

        public void setExcCustom(boolean excCustom) {
            this.excCustom = excCustom;
        }
    }

    /** Read buffer: password, word pointer and bit count. */
    public static class ReadBufferParams {
        /**
         * Each group has its own password field, so setting it here leaves the other groups'
         * passwords unchanged.
         */
        private long password;
        /**
         * Word pointer and bit count are stored as given; for example, a bit count of 0 is kept
         * and not replaced by a default.
         */
        private int wordPtr;
        private int bitCount;

        public long getPassword() {
            return password;
        }

        public void setPassword(long password) {
            this.password = password;
        }

        public int getWordPtr() {
            return wordPtr;
        }

        public void setWordPtr(int wordPtr) {
            this.wordPtr = wordPtr;
        }

        public int getBitCount() {
            return bitCount;
        }

        public void setBitCount(int bitCount) {
            this.bitCount = bitCount;
        }
    }

    /** Untraceable: password, TID and range settings, and what to show or hide. */
    public static class UntraceableParams {
        private long password;
        /**
         * TID and range are enum references that start null and stay null until their setters run.
         */
        private UNTRACEABLE_TID tid;
        private UNTRACEABLE_RANGE range;
        private boolean assertu;
        /**
         * The show and hide flags for EPC and user memory are four separate booleans; nothing
         * stops a show flag and its matching hide flag from both being true.
         */
        private boolean showEpc;
        private boolean hideEpc;
        private boolean showUser;
        private boolean hideUser;
        /**
         * EPC length, stored with no range check.
         */
        private int epcLen;

        public long getPassword() {
            return password;
        }

        public void setPassword(long password) {
            this.password = password;
        }

        public UNTRACEABLE_TID getTid() {
            return tid;
        }

        public void setTid(UNTRACEABLE_TID tid) {
            this.tid = tid;
        }

        public UNTRACEABLE_RANGE getRange() {
            return range;
        }

        public void setRange(UNTRACEABLE_RANGE range) {
            this.range = range;
        }

        public boolean getAssertu() {
            return assertu;
        }

        public void setAssertu(boolean assertu) {
            this.assertu = assertu;
        }

        public boolean getShowEpc() {
            return showEpc;
        }

        public void setShowEpc(boolean showEpc) {
            this.showEpc = showEpc;
        }

        public boolean getHideEpc() {
            return hideEpc;
        }

        public void setHideEpc(boolean hideEpc) {
            this.hideEpc = hideEpc;
        }

        public boolean getShowUser() {
            return showUser;
        }

        public void setShowUser(boolean showUser) {
            this.showUser = showUser;
        }

        public boolean getHideUser() {
            return hideUser;
        }

        public void setHideUser(boolean hideUser) {
            this.hideUser = hideUser;
        }

        public int getEpcLen() {
            return epcLen;
        }

        public void setEpcLen(int epcLen) {
            this.epcLen = epcLen;
        }
    }
}
