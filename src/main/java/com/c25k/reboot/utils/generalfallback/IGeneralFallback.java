package com.c25k.reboot.utils.generalfallback;

/**
 * A callback that hands back one value.
 */
public interface IGeneralFallback<T> {
    void response(T value);
}
