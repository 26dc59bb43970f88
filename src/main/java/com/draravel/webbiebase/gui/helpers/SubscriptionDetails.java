/*
 * Holds the mutable data for one subscription offer: id, formatted and numeric price, description,
 * offer token, recurrence mode, billing period and a selection flag.
 */
package com.draravel.webbiebase.gui.helpers;

public class SubscriptionDetails {
    private String id;
    private String formattedPrice;
    private long priceValue;
    private String description;
    private boolean isSelected;
    private String offerToken;
    private int recurrenceMode;
    private String billingPeriod;

    public String getDescription() { return description; }
    public String getFormattedPrice() { return formattedPrice; }
    public String getId() { return id; }
    public String getOfferToken() { return offerToken; }
    public long getPriceValue() { return priceValue; }
    public int getRecurrenceMode() { return recurrenceMode; }
    /**
     * Getters return the stored values unchanged, and fields stay null, 0 or false until their
     * setters run.
     */
    public boolean isSelected() { return isSelected; }

    public void setBillingPeriod(String billingPeriod) { this.billingPeriod = billingPeriod; }
    public void setDescription(String description) { this.description = description; }
    public void setFormattedPrice(String formattedPrice) { this.formattedPrice = formattedPrice; }
    public void setId(String id) { this.id = id; }
    public void setOfferToken(String offerToken) { this.offerToken = offerToken; }
    /**
     * priceValue is stored apart from formattedPrice, and this class does nothing to keep the two
     * consistent.
     */
    public void setPriceValue(long priceValue) { this.priceValue = priceValue; }
    public void setRecurrenceMode(int recurrenceMode) { this.recurrenceMode = recurrenceMode; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
