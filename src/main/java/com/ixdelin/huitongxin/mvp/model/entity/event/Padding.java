/*
 * Empty class: no fields, methods or declared constructors.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Padding { }
