package com.dortelor.core.model.thrift;

public enum DetectionTrigger {
  SDK(0),
  
  EXTERNAL(1);

  /**
   * Integer sent on the wire; each case in findByValue must match these constructor values.
   */
  public final int value;

  private DetectionTrigger(int value) {
    this.value = value;
  }

  /**
   * Find the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static DetectionTrigger findByValue(int value) { 
    switch (value) {
      case 0:
        return SDK;
      case 1:
        return EXTERNAL;
      default:
        return null;
    }
  }
}
