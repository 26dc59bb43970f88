/*
 * Validator holding one character that is set at construction and never changed.
 */
package com.pelrelia.bencode;

final class TypeValidator implements Validator {
    private final char type;

    public TypeValidator(char type) {
        this.type = type;
    }
}
