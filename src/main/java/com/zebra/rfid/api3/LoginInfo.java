package com.zebra.rfid.api3;

/**
 * Login argument of Login. No reader path reads its content.
 */
public class LoginInfo {
}
