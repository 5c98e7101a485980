/*
 * Holds Date as a String and Days as a list of boxed Integers.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 婚礼人某月的档期 (/api/Solor/GetSolorSchedule)
 */
public class SolorScheduleViewModel {
    public String Date;
    public List<Integer> Days;
}
