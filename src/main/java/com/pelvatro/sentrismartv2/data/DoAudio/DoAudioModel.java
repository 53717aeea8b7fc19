/*
 * Data holder for an asset-fetch reply: a success flag, a message and a Data payload that nests an
 * Address holding a postal code and an Asset holding IDs, list-price fields and an AudioTourUrls
 * object with one showcase-page string. Each class only stores and returns values with no checks,
 * so any nested getter can return null when that part was never set.
 */
package com.pelvatro.sentrismartv2.data.DoAudio;

public class DoAudioModel {
    private Data data;
    private String message;
    private boolean success;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Fields share their type names, so inside these classes a bare name in a setter body, as in
     * Address = address, refers to the field, not the type.
     */
    public static class Data {
        private Address Address;
        private Asset Asset;

        public Address getAddress() {
            return Address;
        }

        public Asset getAsset() {
            return Asset;
        }

        public void setAddress(Address address) {
            Address = address;
        }

        public void setAsset(Asset asset) {
            Asset = asset;
        }
    }

    public static class Address {
        private String PostalCode;

        public String getPostalCode() {
            return PostalCode;
        }

        public void setPostalCode(String postalCode) {
            PostalCode = postalCode;
        }
    }

    public static class Asset {
        private AudioTourUrls AudioTourUrls;
        /**
         * Id and OriginalListPrice are primitives, so they read 0 when never set, while the String
         * and object fields read null.
         */
        private int Id;
        private String MLSNumber;
        private int OriginalListPrice;
        private String OriginalListPriceUnit;
        private String PriceUnitLocale;

        public AudioTourUrls getAudioTourUrls() {
            return AudioTourUrls;
        }

        public int getId() {
            return Id;
        }

        public String getMLSNumber() {
            return MLSNumber;
        }

        public int getOriginalListPrice() {
            return OriginalListPrice;
        }

        public String getOriginalListPriceUnit() {
            return OriginalListPriceUnit;
        }

        public String getPriceUnitLocale() {
            return PriceUnitLocale;
        }

        public void setAudioTourUrls(AudioTourUrls audioTourUrls) {
            AudioTourUrls = audioTourUrls;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setMLSNumber(String MLSNumber) {
            this.MLSNumber = MLSNumber;
        }

        public void setOriginalListPrice(int originalListPrice) {
            OriginalListPrice = originalListPrice;
        }

        public void setOriginalListPriceUnit(String originalListPriceUnit) {
            OriginalListPriceUnit = originalListPriceUnit;
        }

        public void setPriceUnitLocale(String priceUnitLocale) {
            PriceUnitLocale = priceUnitLocale;
        }
    }

    /**
     * Holds a single string; getBrandedShowcasePage returns null until a value is set.
     */
    public static class AudioTourUrls {
        private String BrandedShowcasePage;

        public String getBrandedShowcasePage() {
            return BrandedShowcasePage;
        }

        public void setBrandedShowcasePage(String brandedShowcasePage) {
            BrandedShowcasePage = brandedShowcasePage;
        }
    }
}
