package com.renvovia.viewmodel;

/** The solor profile reply of /api/solor/inforEditV3; ThreeLinkage only holds it. */
public class SolorInforEditViewModel {
}
