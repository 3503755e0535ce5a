/*
 * Holds one timed line of text: numeric begin time, formatted start time, text and previous size.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class Sentence {
    private long beginTime;
    private String startTime;
    private String text ;
    private int previousSize;
}
