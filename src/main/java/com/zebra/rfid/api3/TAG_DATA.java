package com.zebra.rfid.api3;

/**
 * The code only names or creates this type; no member of it is used.
 */
public class TAG_DATA {
}
