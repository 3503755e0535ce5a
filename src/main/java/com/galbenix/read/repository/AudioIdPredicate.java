/*
 * Tests whether the argument, cast to Audio, has an id equal to the stored audioId; a non-Audio
 * argument throws ClassCastException.
 */
package com.galbenix.read.repository;

import com.galbenix.read.pojo.Audio;

import java.util.function.Predicate;

public final class AudioIdPredicate implements Predicate {
  public final String audioId;

  public AudioIdPredicate(String audioId) {
    this.audioId = audioId;
  }

  @Override
  public final boolean test(Object obj) {
    return ((Audio) obj).getId().equals(this.audioId);
  }
}
