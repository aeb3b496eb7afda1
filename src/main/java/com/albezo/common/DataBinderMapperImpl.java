package com.albezo.common;

/** The common module binds no layouts: like the model module, it only depends on the base adapters. */
public class DataBinderMapperImpl extends com.albezo.model.DataBinderMapperImpl {
}
