/*
 * Fixed type constants, each holding one validator; the private constructor keeps other code from
 * creating further instances.
 */
package com.pelrelia.bencode;

import java.util.List;
import java.util.Map;

public class Type<T> {
    public static final Type<String> STRING = new Type<>(new StringValidator());
    /**
     * NUMBER, LIST and DICTIONARY share TypeValidator and differ only in the character passed in.
     */
    public static final Type<Long> NUMBER = new Type<>(new TypeValidator('i'));
    public static final Type<List<Object>> LIST = new Type<>(new TypeValidator('l'));
    public static final Type<Map<String, Object>> DICTIONARY = new Type<>(new TypeValidator('d'));
    public static final Type<Void> UNKNOWN = new Type<>(new Validator() {
    });
    private final Validator validator;

    private Type(Validator validator) {
        this.validator = validator;
    }
}
