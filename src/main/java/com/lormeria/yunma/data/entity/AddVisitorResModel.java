/*
 * Declares an empty public class holding no fields, accessors or methods.
 */
package com.lormeria.yunma.data.entity;

public class AddVisitorResModel {
}
