/*
 * Builds a new local identity for one address. The constructor creates a SignalProtocolStore from
 * c_2.a() and c_2.b(false), and gets two pairs from a_2.e(). It builds a PreKeyBundle from those
 * pairs and the store's identity, and stores matching pre key and signed pre key records under the
 * caller's ids. Everything is set once in the constructor; the getters only return it.
 */
package com.tallaren.superapp.module.libsignal;

import e3.d_2;
import e3.e_2;
import e3.l_2;

import f3.a_2;

import k3.c_2;

import org.whispersystems.libsignal.state.PreKeyBundle;
import org.whispersystems.libsignal.state.PreKeyRecord;
import org.whispersystems.libsignal.state.SignedPreKeyRecord;

public class SignalEntity {
    private final l_2 address;
    private final PreKeyBundle preKey;
    private final SignalProtocolStore store;

    public SignalEntity(int preKeyId, int signedPreKeyId, String number) throws e_2 {

        // Device id 1 here matches the device id written into the PreKeyBundle below.
        this.address = new l_2(number, 1);
        this.store = new SignalProtocolStore(c_2.a(), c_2.b(false));

        d_2 identityKeyPair = this.store.getIdentityKeyPair();
        int registrationId = this.store.getLocalRegistrationId();
        f3.d_2 unsignedPreKeyPair = a_2.e();
        f3.d_2 signedPreKeyPair = a_2.e();
        long timestamp = System.currentTimeMillis();
        // The signature is made with identityKeyPair.a() over the serialized b() of
        // signedPreKeyPair. The same bytes go both into the bundle and into the stored signed pre
        // key record.
        byte[] signedPreKeySignature = a_2.b(identityKeyPair.a(),
                signedPreKeyPair.b().serialize());

        this.preKey = new PreKeyBundle(registrationId, 1 /* deviceID */, preKeyId,
                unsignedPreKeyPair.b(),
                signedPreKeyId, signedPreKeyPair.b(),
                signedPreKeySignature, identityKeyPair.b());

        // The id read back from the bundle equals preKeyId. Each record holds the same pair whose
        // b() the bundle publishes, so the store can load the pairs that match the bundle.
        PreKeyRecord preKey = new PreKeyRecord(this.getPreKey().getPreKeyId(), unsignedPreKeyPair);
        SignedPreKeyRecord signedPreKey = new SignedPreKeyRecord(signedPreKeyId, timestamp,
                signedPreKeyPair, signedPreKeySignature);

        // The records are stored under the caller's ids, and SignalProtocolStore.serialize must be
        // given these same ids to load them again.
        this.store.storePreKey(preKeyId, preKey);
        this.store.storeSignedPreKey(signedPreKeyId, signedPreKey);

    }

    public l_2 getAddress() {
        return address;
    }

    public PreKeyBundle getPreKey() {
        return preKey;
    }

    public SignalProtocolStore getStore() {
        return store;
    }
}
