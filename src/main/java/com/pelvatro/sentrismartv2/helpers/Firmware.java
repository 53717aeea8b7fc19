/*
 * Holds a firmware image as raw bytes, together with its firmware and electronics version strings,
 * filled in by setters after the empty constructor. toString shows only the two versions.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.services.BluetoothLeService;

public class Firmware {

    private String sFirmwareVer;
    private String sElectronicVer;
    private byte[] firmware;

    private String firmwareString;

    public Firmware() {
        
    }

    public String getElectronicVer() {
        return sElectronicVer;
    }

    public byte[] getFirmware() {
        return firmware;
    }

    public String getFirmwareString() {
        // Converts the whole byte array to a string and returns its first 100 characters. If the
        // converted string is shorter than 100 characters, substring throws
        // StringIndexOutOfBoundsException.
        String fw = BluetoothLeService.byteArrayToString(firmware);
        fw = fw.substring(0, 100);
        return fw;
    }

    public String getFirmwareVer() {
        return sFirmwareVer;
    }

    public void setElectronicVer(String electronicVer) {
        sElectronicVer = electronicVer;
    }

    public void setFirmware(byte[] firmware) {
        this.firmware = firmware;
    }

    public void setFirmwareString(String firmwareString) {
        this.firmwareString = firmwareString;
    }

    public void setFirmwareVer(String firmwareVer) {
        sFirmwareVer = firmwareVer;
    }

    @Override
    public String toString() {
        return "Firmware: " + sFirmwareVer + " Electronic: " + sElectronicVer;
    }
}
