package com.bralazo.common.data;

/**
 * The device a sign-in comes from.
 */
public class DeviceData {
    public String brand;
    public String model;
    public String os_version;
    public int sdk_int;
}
