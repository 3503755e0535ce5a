/*
 * Holds a user's account type, membership flag or level, day count and time range, with
 * Lombok-generated accessors.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class UserVo {
  private String accountType;
  private String userAccount;
  private int member;
  private long days;
  private String startTime;
  private String endTime;
}
