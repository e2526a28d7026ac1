/*
 * Holds a fixed-size table of access operation records, one AccessInfo per slot. The slots are
 * created up front and then filled through set by index.
 */
package com.zebra.rfid.api3;

public class AccessReqInfo {
    private final int _count;
    private AccessInfo[] _accessDict;

    /**
     * Every slot is filled with an empty AccessInfo, so getAt returns a non-null record for any
     * index from 0 to count-1.
     */
    public AccessReqInfo(int count) {
        _accessDict = new AccessInfo[count];
        this._count = count;

        for (int i = 0; i < count; i++) {
            _accessDict[i] = new AccessInfo();
        }
    }

    public AccessInfo getAt(int index) {
        return _accessDict[index];
    }

    public int getCount() {
        return _count;
    }

    /**
     * The memory bank is copied only for "read" or "write". Because "read" is tested first, an
     * access string containing both words takes the read parameters. A "lock" access or any other
     * string leaves memBank as it was.
     */
    public void set(int index, String access, AccessOperationParams accessOperationParams, String data) {

        if (access.contains("read")) {
            _accessDict[index].memBank = accessOperationParams.m_ReadAccessParams.getMemoryBank().toString();
        } else if (access.contains("write")) {
            _accessDict[index].memBank = accessOperationParams.m_WriteAccessParams.getMemoryBank().toString();
        } else if (access.contains("lock")) {

        }

        _accessDict[index].access = access;
        _accessDict[index].data = data;
        _accessDict[index].accessOperationParams = accessOperationParams;
    }

    /**
     * Inner class, so each instance is tied to its enclosing AccessReqInfo.
     */
    public class AccessInfo {
        public String access;
        public String memBank;
        public String data;
        public AccessOperationParams accessOperationParams;
    }
}
