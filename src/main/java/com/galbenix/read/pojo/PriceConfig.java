/*
 * Holds one price option with Lombok accessors and renders its amount as plain text.
 */
package com.galbenix.read.pojo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PriceConfig {
    private String id;
    private Integer months;
    private BigDecimal amount;
    private String currency;
    private int selected;

    public String getStrPrice() {
        if (amount == null) return "0";
        // Examples: 12.50 gives "12.5" and 100.00 gives "100", not "1E+2".
        return amount.stripTrailingZeros().toPlainString();
    }
}
