/*
 * Command-line demo that builds a RequestEncoder from a partner id, key and service, then adds
 * each further argument as a named or positional parameter. It prints the query and form output of
 * both encode() and unEncryptedEncode() so the two can be compared.
 */
package com.ixrovo.openapi.codec.client;

public class Example {

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("usage: partnerId key service [name=value | value]...");
            System.exit(1);
        }
        RequestEncoder encoder = new RequestEncoder(args[0], args[1], args[2]);
        for (int i = 3; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // A name must come before the '=', so "=x" and "x" are both added as positional
            // values; "a=b=c" gives name "a" and value "b=c".
            if (eq > 0) {
                encoder.putParameter(args[i].substring(0, eq), args[i].substring(eq + 1));
            } else {
                encoder.addParameter(args[i]);
            }
        }
        print("encode()", encoder.encode());
        print("unEncryptedEncode()", encoder.unEncryptedEncode());
    }

    private static void print(String name, RequestEntity entity) {
        System.out.println(name);
        System.out.println("  query: " + entity.getQueryParams());
        System.out.println("  form:  " + entity.getFormParams());
    }

}
