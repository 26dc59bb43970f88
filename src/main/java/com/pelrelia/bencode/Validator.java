/*
 * Empty package-private interface shared by StringValidator, TypeValidator and the anonymous
 * UNKNOWN validator.
 */
package com.pelrelia.bencode;

interface Validator {
}
