package com.c25k.reboot.consentmanagement;

/**
 * Where the user is, as far as consent rules go: EU users must answer the consent screen.
 */
public enum UserType {
    EU_USER,
    NON_EU_USER,
    CALIFORNIA_USER
}
