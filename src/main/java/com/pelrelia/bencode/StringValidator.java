/*
 * Memberless Validator used as the validator of Type.STRING.
 */
package com.pelrelia.bencode;

final class StringValidator implements Validator {
    public StringValidator() {}
}
