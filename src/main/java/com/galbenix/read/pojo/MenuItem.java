/*
 * Lombok generates the accessors and an all-fields constructor that takes iconRes, then title.
 */
package com.galbenix.read.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One entry of a word row's popup menu: its icon and its title.
 */
@Data
@AllArgsConstructor
public class MenuItem {
    private int iconRes;
    private String title;
}
