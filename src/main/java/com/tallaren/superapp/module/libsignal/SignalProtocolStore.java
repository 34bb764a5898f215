/*
 * Extends d_2 with a fixed byte layout, so a store holding an identity, a registration id, one pre
 * key and one signed pre key can be saved and rebuilt. serialize loads the two records by the ids
 * given and writes them after the identity bytes and registration id. from reads the fields back
 * in that order and stores the records under the ids passed to it. The ids are not written into
 * the bytes, so the caller must supply the same ids on both sides.
 */
package com.tallaren.superapp.module.libsignal;

import e3.e_2;
import e3.f_2;

import j3.d_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.whispersystems.libsignal.state.PreKeyRecord;
import org.whispersystems.libsignal.state.SignedPreKeyRecord;

public class SignalProtocolStore extends d_2 {

    public SignalProtocolStore(e3.d_2 identityKeyPair, int registrationId) {
        super(identityKeyPair, registrationId);
    }

    // Reads the layout written by serialize(int, int).
    public static SignalProtocolStore from(int preKeyId, int signedPreKeyId, byte[] input) throws IOException, e_2 {
        DataInputStream stream = null;
        try {
            // Fields must be read in exactly the order serialize writes them; reordering either
            // method without the other breaks every saved store.
            stream                 = new DataInputStream(new ByteArrayInputStream(input));

            byte[] identityKeyByte = readLengthPrefixed(stream);

            // The registration id is a bare 4-byte int with no length prefix.
            int registrationId     = stream.readInt();

            byte[] preKeyByte      = readLengthPrefixed(stream);

            byte[] signedPreKeyByte= readLengthPrefixed(stream);

            e3.d_2 identityKeyPair             = new e3.d_2(identityKeyByte);
            PreKeyRecord preKey                = new PreKeyRecord(preKeyByte);
            SignedPreKeyRecord signedPreKey    = new SignedPreKeyRecord(signedPreKeyByte);

            SignalProtocolStore signalStore    = new SignalProtocolStore(identityKeyPair, registrationId);

            signalStore.storePreKey(preKeyId, preKey);
            signalStore.storeSignedPreKey(signedPreKeyId, signedPreKey);

            return signalStore;

        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Reads a 4-byte big-endian length, then exactly that many bytes. Comparing against
     * available() rejects a negative or oversized length, such as 0x7FFFFFFF from damaged input,
     * with an IOException before the array is allocated. On a ByteArrayInputStream, available() is
     * the number of bytes left.
     */
    private static byte[] readLengthPrefixed(DataInputStream stream) throws IOException {
        int len = stream.readInt();
        if (len < 0 || len > stream.available()) {
            throw new IOException("Invalid field length: " + len);
        }
        byte[] bytes = new byte[len];
        stream.readFully(bytes);
        return bytes;
    }

    // Layout: length-prefixed identity key pair, registration id, length-prefixed pre key and signed pre key records.
    public byte[] serialize(int preKeyId, int signedPreKeyId)
            throws f_2, IOException {
        e3.d_2 identityKeyPair                        = getIdentityKeyPair();
        int registrationId                            = getLocalRegistrationId();
        // Records are looked up by the ids given, which must be the ids they were stored under
        // with storePreKey and storeSignedPreKey.
        PreKeyRecord preKey                           = loadPreKey(preKeyId);
        SignedPreKeyRecord signedPreKey               = loadSignedPreKey(signedPreKeyId);

        byte[] identityKeyByte                        = identityKeyPair.c();
        byte[] preKeyByte                             = preKey.serialize();
        byte[] signedPreKeyByte                       = signedPreKey.serialize();

        DataOutputStream output                       = null;
        ByteArrayOutputStream byteArrayOutputStream   = null;
        try {
            byteArrayOutputStream                       = new ByteArrayOutputStream();
            output                                      = new DataOutputStream(byteArrayOutputStream);

            // Each variable-length field is preceded by its length as a 4-byte int, which
            // readLengthPrefixed relies on. The total size is 16 bytes plus the three field
            // lengths: with an identity of 50 bytes and records of 40 and 100, that is 206 bytes.
            output.writeInt(identityKeyByte.length);
            output.write(identityKeyByte);

            output.writeInt(registrationId);

            output.writeInt(preKeyByte.length);
            output.write(preKeyByte);

            output.writeInt(signedPreKeyByte.length);
            output.write(signedPreKeyByte);

            // DataOutputStream writes straight through to the byte array without buffering, so the
            // array is complete here, before any stream is closed.
            byte[] result                               = byteArrayOutputStream.toByteArray();

            byteArrayOutputStream.close();
            output.close();

            return result;
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }
}
