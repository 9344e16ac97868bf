package com.teldevio.mbit.videomaker.model;

/**
 * One entry of OptionsResponse's "ReportData"; nothing reads its fields.
 */
public class OptionModel {
}
