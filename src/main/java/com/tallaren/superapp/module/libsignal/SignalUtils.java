/*
 * Builds PreKeyBundle values and moves them to and from text. getPreKey assembles a bundle from a
 * store's identity and registration id plus two new pairs from a_2.e(). preKeyBundle2String writes
 * a bundle in a length-prefixed binary layout and Base64-encodes it, and string2PreKeyBundle
 * reverses this. The two string methods must keep the same field order.
 */
package com.tallaren.superapp.module.libsignal;

import com.tallaren.superapp.util.Log;

import e3.c_2;
import e3.d_2;
import e3.e_2;

import f3.a_2;
import f3.f_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.whispersystems.libsignal.state.PreKeyBundle;

public class SignalUtils {

    private static final int REGISTRATION_ID_INDEX = 0;
    private static final int DEVICE_ID_INDEX = 1;
    private static final int PREKEY_ID_INDEX = 2;
    private static final int PREKEY_PUBLIC_INDEX = 3;
    private static final int SIGNED_PREKEY_ID_INDEX = 4;
    private static final int SIGNED_PREKEY_PUBLIC_INDEX = 5;
    private static final int SIGNED_PREKEY_SIGNATURE_INDEX = 6;
    private static final int IDENTITY_KEY_INDEX = 7;

    public static PreKeyBundle getPreKey(int preKeyId, int signedPreKeyId, SignalProtocolStore signalProtocolStore) {
        // Stays null when e_2 is caught below, so callers must be ready for a null result.
        PreKeyBundle preKey = null;
        try {
            d_2 identityKeyPair                = signalProtocolStore.getIdentityKeyPair();
            int registrationId                 = signalProtocolStore.getLocalRegistrationId();
            f3.d_2 unsignedPreKeyPair          = a_2.e();
            f3.d_2 signedPreKeyPair            = a_2.e();
            // The signature comes from identityKeyPair.a() over the serialized b() of
            // signedPreKeyPair. It travels in the bundle next to that same public part, so the two
            // must come from the same pair.
            byte[] signedPreKeySignature       = a_2.b(identityKeyPair.a(),
                    signedPreKeyPair.b().serialize());

            c_2 identityKey                    = identityKeyPair.b();
            f_2 preKeyPublic                   = unsignedPreKeyPair.b();
            f_2 signedPreKeyPublic             = signedPreKeyPair.b();

            // The device id is always 1, matching SignalEntity.
            preKey = new PreKeyBundle(registrationId, 1 /* deviceID */, preKeyId,
                    preKeyPublic, signedPreKeyId, signedPreKeyPublic,
                    signedPreKeySignature,
                    identityKey);

        } catch (e_2 e) {
            // The exception is logged and not rethrown, so the method returns null instead of a
            // bundle.
            Log.e("E2E", "E2E--" + e.getMessage());
        }
        return preKey;
    }

    // Layout: registration id, device id, pre key id, then length-prefixed pre key,
    // signed pre key id, length-prefixed signed pre key, signature and identity key; Base64 encoded.
    public static String preKeyBundle2String(PreKeyBundle preKeyBundle) throws IOException {
        DataOutputStream output                       = null;
        ByteArrayOutputStream byteArrayOutputStream   = null;
        try {

            byteArrayOutputStream                       = new ByteArrayOutputStream();
            output                                      = new DataOutputStream(byteArrayOutputStream);

            int registrationId                          = preKeyBundle.getRegistrationId();

            // Every int is written as 4 big-endian bytes. The five ints and four length prefixes
            // add 36 bytes: with three keys of 33 bytes and a 64-byte signature, the raw data
            // before encoding is 36 + 33 + 33 + 64 + 33 = 199 bytes.
            output.writeInt(registrationId);

            int deviceId                               = preKeyBundle.getDeviceId();
            output.writeInt(deviceId);

            int preKeyId                               = preKeyBundle.getPreKeyId();
            output.writeInt(preKeyId);

            // The key's serialize() form is what string2PreKeyBundle passes to a_2.c(bytes, 0), so
            // changing one side means changing the other.
            byte[] preKeyByte                          = preKeyBundle.getPreKey().serialize();
            output.writeInt(preKeyByte.length);
            output.write(preKeyByte);

            int signedPreKeyId                         = preKeyBundle.getSignedPreKeyId();
            output.writeInt(signedPreKeyId);

            byte[] signedPreKeyByte                    = preKeyBundle.getSignedPreKey().serialize();
            output.writeInt(signedPreKeyByte.length);
            output.write(signedPreKeyByte);

            byte[] signedPreKeySignatureByte           = preKeyBundle.getSignedPreKeySignature();
            output.writeInt(signedPreKeySignatureByte.length);
            output.write(signedPreKeySignatureByte);

            // The identity key is written as its b() bytes and read back with new c_2(bytes, 0).
            byte[] identityKeyByte                     = preKeyBundle.getIdentityKey().b();
            output.writeInt(identityKeyByte.length);
            output.write(identityKeyByte);

            byte[] result                              = byteArrayOutputStream.toByteArray();

            // Only the bytes collected so far are encoded, so every field must be written before
            // this point.
            String result2                             = Base64.encodeBytes(result);

            byteArrayOutputStream.close();
            output.close();

            return result2;
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    public static PreKeyBundle string2PreKeyBundle(String s) throws IOException, e_2 {
        DataInputStream stream                     = null;
        try {

            // Fields are read in the order preKeyBundle2String writes them. Input that is too
            // short fails at readInt or readLengthPrefixed with an IOException.
            stream                                 = new DataInputStream(new ByteArrayInputStream(Base64.decode(s)));

            int registrationId                     = stream.readInt();

            int deviceId                           = stream.readInt();

            int preKeyId                           = stream.readInt();

            byte[] preKeyByte                      = readLengthPrefixed(stream);

            int signedPreKeyId                     = stream.readInt();

            byte[] signedPreKeyByte                = readLengthPrefixed(stream);

            byte[] signedPreKeySignatureByte       = readLengthPrefixed(stream);

            byte[] identityKeyByte                 = readLengthPrefixed(stream);

            // Offset 0 is passed because each array holds exactly one length-delimited field.
            f_2 preKey                             = a_2.c(preKeyByte, 0);
            f_2 signedPreKey                       = a_2.c(signedPreKeyByte, 0);
            c_2 identityKey                        = new c_2(identityKeyByte, 0);

            return new PreKeyBundle(registrationId, deviceId, preKeyId, preKey, signedPreKeyId,
                    signedPreKey, signedPreKeySignatureByte, identityKey);

        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Works the same as the helper in SignalProtocolStore. Any negative length, or one longer than
     * the bytes left, becomes an IOException before any allocation.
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
}
