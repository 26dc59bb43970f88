/*
 * Declares an empty public class with no fields or methods.
 */
package org.schabi.newpipe.timeago_generator;

public class CheckAll {
}
