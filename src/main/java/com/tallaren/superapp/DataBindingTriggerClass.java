package com.tallaren.superapp;

/**
 * Empty marker class used for data binding.
 */
public class DataBindingTriggerClass {}
