/*
 * Mutable holder for site-wide settings: names in Arabic and English, contact numbers and email,
 * social links, ad approval, price and period values, an SMS text and two maximum counts. Every
 * field is a String with a plain getter and setter and no validation.
 */
package com.evvedex.ezee4sale.model;

public class Settings {
    /**
     * siteNameAr and siteNameEn form a language pair; a caller picking one by locale gets null if
     * that side was never set.
     */
    private String siteNameAr;
    private String siteNameEn;
    /**
     * Phone and mobile are kept as text, so leading zeros or a plus sign survive unchanged.
     */
    private String phone;
    private String mobile;
    private String adminEmail;
    /**
     * Each social field holds one string per network; an empty or null value is passed through as
     * is.
     */
    private String socialInstagram;
    private String socialFacebook;
    private String socialTwitter;
    private String socialGoogle;
    private String socialLinkedin;
    private String socialYoutube;
    /**
     * Ad settings, prices and periods included, are strings, so arithmetic needs parsing first:
     * Integer.parseInt("30") gives 30, while parseInt on null or on text like "30.5" throws
     * NumberFormatException.
     */
    private String adApproval;
    private String adPeriod;
    /**
     * featuredPrice and stickedPrice may hold decimals; Double.parseDouble("2.5") gives 2.5,
     * whereas Integer.parseInt would reject it.
     */
    private String featuredPrice;
    private String stickedPrice;
    private String stickAdPeriod;
    private String featuredAdPeriod;
    /**
     * smsMessage is returned exactly as stored, with no templating or trimming.
     */
    private String smsMessage;
    /**
     * The two maximums are strings too; compare them only after parsing, since string comparison
     * orders "10" before "9".
     */
    private String maximumAdSpecialType2;
    private String maximumAdSpecialType3;

    public String getSiteNameAr() {
        return siteNameAr;
    }

    public void setSiteNameAr(String siteNameAr) {
        this.siteNameAr = siteNameAr;
    }

    public String getSiteNameEn() {
        return siteNameEn;
    }

    public void setSiteNameEn(String siteNameEn) {
        this.siteNameEn = siteNameEn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public String getSocialInstagram() {
        return socialInstagram;
    }

    public void setSocialInstagram(String socialInstagram) {
        this.socialInstagram = socialInstagram;
    }

    public String getSocialFacebook() {
        return socialFacebook;
    }

    public void setSocialFacebook(String socialFacebook) {
        this.socialFacebook = socialFacebook;
    }

    public String getSocialTwitter() {
        return socialTwitter;
    }

    public void setSocialTwitter(String socialTwitter) {
        this.socialTwitter = socialTwitter;
    }

    public String getSocialGoogle() {
        return socialGoogle;
    }

    public void setSocialGoogle(String socialGoogle) {
        this.socialGoogle = socialGoogle;
    }

    public String getSocialLinkedin() {
        return socialLinkedin;
    }

    public void setSocialLinkedin(String socialLinkedin) {
        this.socialLinkedin = socialLinkedin;
    }

    public String getSocialYoutube() {
        return socialYoutube;
    }

    public void setSocialYoutube(String socialYoutube) {
        this.socialYoutube = socialYoutube;
    }

    public String getAdApproval() {
        return adApproval;
    }

    public void setAdApproval(String adApproval) {
        this.adApproval = adApproval;
    }

    public String getAdPeriod() {
        return adPeriod;
    }

    public void setAdPeriod(String adPeriod) {
        this.adPeriod = adPeriod;
    }

    /**
     * Returns the stored reference unchanged; no conversion happens here, so the parsing rules
     * above apply at each call site.
     */
    public String getFeaturedPrice() {
        return featuredPrice;
    }

    public void setFeaturedPrice(String featuredPrice) {
        this.featuredPrice = featuredPrice;
    }

    public String getStickedPrice() {
        return stickedPrice;
    }

    public void setStickedPrice(String stickedPrice) {
        this.stickedPrice = stickedPrice;
    }

    public String getStickAdPeriod() {
        return stickAdPeriod;
    }

    public void setStickAdPeriod(String stickAdPeriod) {
        this.stickAdPeriod = stickAdPeriod;
    }

    public String getFeaturedAdPeriod() {
        return featuredAdPeriod;
    }

    public void setFeaturedAdPeriod(String featuredAdPeriod) {
        this.featuredAdPeriod = featuredAdPeriod;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public void setSmsMessage(String smsMessage) {
        this.smsMessage = smsMessage;
    }

    public String getMaximumAdSpecialType2() {
        return maximumAdSpecialType2;
    }

    public void setMaximumAdSpecialType2(String maximumAdSpecialType2) {
        this.maximumAdSpecialType2 = maximumAdSpecialType2;
    }

    public String getMaximumAdSpecialType3() {
        return maximumAdSpecialType3;
    }

    public void setMaximumAdSpecialType3(String maximumAdSpecialType3) {
        this.maximumAdSpecialType3 = maximumAdSpecialType3;
    }
}
