/*
 * Holds a USB operation mode and a flag that allows an LLRP connection override; the no-argument
 * constructor defaults these to ACTIVE_SYNC and false.
 */
package com.zebra.rfid.api3;

 class USBOperationMode {
    private USB_OPERATION_MODE m_eMode ;
    private boolean m_bAllowLLRPConnectionOverride;

     public USBOperationMode() {
         m_eMode = USB_OPERATION_MODE.ACTIVE_SYNC;
         m_bAllowLLRPConnectionOverride = false;
     }

     /**
      * The mode is stored as given, including null.
      */
     public USBOperationMode(USB_OPERATION_MODE eMode, boolean allowLLRPConnectionOverride) {
         m_eMode = eMode;
         m_bAllowLLRPConnectionOverride = allowLLRPConnectionOverride;
     }

     public boolean getAllowLLRPConnectionOverride() {
         return m_bAllowLLRPConnectionOverride;
     }

     public USB_OPERATION_MODE getMode() {
         return m_eMode;
     }

     public void setAllowLLRPConnectionOverride(boolean m_bAllowLLRPConnectionOverride) {
         this.m_bAllowLLRPConnectionOverride = m_bAllowLLRPConnectionOverride;
     }

     public void setMode(USB_OPERATION_MODE m_eMode) {
         this.m_eMode = m_eMode;
     }

}
