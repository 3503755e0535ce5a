/*
 * Stand-in for the app's native signing library `read` (libread.so), which
 * com.galbenix.read.auth.Keys loads with System.loadLibrary("read").
 *
 * - getApiKey / getApiSecret hand out the stand-in's own key and secret, compiled in by
 *   build.sh from stubs/keys.properties (the server stand-in reads the same file).
 * - generateSignature(a, b, c, d, e) signs for real: it returns the lower-case hex
 *   HMAC-SHA256, keyed with the fifth string, of the first four joined by '\n'.
 *   SignatureInterceptor passes (METHOD, path, timestamp, nonce, apiSecret), so the
 *   signature is HMAC-SHA256(secret, METHOD "\n" path "\n" timestamp "\n" nonce).
 *   (Keys.java names its parameters differently; only their order counts here.)
 *
 * SHA-256 (FIPS 180-4) and HMAC (RFC 2104) are written out below; no other library is used.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#ifndef READ_API_KEY
#error "READ_API_KEY must be defined (build.sh reads it from stubs/keys.properties)"
#endif
#ifndef READ_API_SECRET
#error "READ_API_SECRET must be defined (build.sh reads it from stubs/keys.properties)"
#endif

/* ---- SHA-256 ---- */

typedef struct {
    uint32_t h[8];
    uint64_t length;      /* bytes hashed so far */
    uint8_t block[64];
    size_t used;          /* bytes waiting in block */
} sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
};

#define ROTR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_compress(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++) {
        w[i] = ((uint32_t) p[4 * i] << 24) | ((uint32_t) p[4 * i + 1] << 16)
             | ((uint32_t) p[4 * i + 2] << 8) | (uint32_t) p[4 * i + 3];
    }
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROTR(w[i - 15], 7) ^ ROTR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROTR(w[i - 2], 17) ^ ROTR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3];
    e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROTR(e, 6) ^ ROTR(e, 11) ^ ROTR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROTR(a, 2) ^ ROTR(a, 13) ^ ROTR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1;
        d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d;
    c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {
        0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19
    };
    memcpy(c->h, iv, sizeof iv);
    c->length = 0;
    c->used = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *data, size_t n) {
    c->length += n;
    while (n > 0) {
        size_t take = 64 - c->used;
        if (take > n) take = n;
        memcpy(c->block + c->used, data, take);
        c->used += take;
        data += take;
        n -= take;
        if (c->used == 64) {
            sha256_compress(c, c->block);
            c->used = 0;
        }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->length * 8;
    uint8_t pad = 0x80, zero = 0, len[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->used != 56) sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++) len[i] = (uint8_t) (bits >> (56 - 8 * i));
    sha256_update(c, len, 8);
    for (i = 0; i < 8; i++) {
        out[4 * i] = (uint8_t) (c->h[i] >> 24);
        out[4 * i + 1] = (uint8_t) (c->h[i] >> 16);
        out[4 * i + 2] = (uint8_t) (c->h[i] >> 8);
        out[4 * i + 3] = (uint8_t) c->h[i];
    }
}

/* ---- HMAC-SHA256 ---- */

static void hmac_sha256(const uint8_t *key, size_t key_len, const uint8_t *msg, size_t msg_len,
                        uint8_t out[32]) {
    uint8_t k[64], pad[64], inner[32];
    sha256_ctx c;
    int i;
    memset(k, 0, sizeof k);
    if (key_len > 64) {
        sha256_init(&c);
        sha256_update(&c, key, key_len);
        sha256_final(&c, k);
    } else {
        memcpy(k, key, key_len);
    }
    for (i = 0; i < 64; i++) pad[i] = k[i] ^ 0x36;
    sha256_init(&c);
    sha256_update(&c, pad, 64);
    sha256_update(&c, msg, msg_len);
    sha256_final(&c, inner);
    for (i = 0; i < 64; i++) pad[i] = k[i] ^ 0x5c;
    sha256_init(&c);
    sha256_update(&c, pad, 64);
    sha256_update(&c, inner, 32);
    sha256_final(&c, out);
}

/* ---- JNI ---- */

JNIEXPORT jstring JNICALL Java_com_galbenix_read_auth_Keys_getApiKey(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, READ_API_KEY);
}

JNIEXPORT jstring JNICALL Java_com_galbenix_read_auth_Keys_getApiSecret(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, READ_API_SECRET);
}

/* Appends the modified-UTF-8 bytes of s (the same bytes as UTF-8 for text without NUL or
 * supplementary characters); a null string counts as empty. */
static size_t append(JNIEnv *env, jstring s, uint8_t *buf, size_t at) {
    const char *chars;
    size_t n;
    if (s == NULL) return at;
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    n = strlen(chars);
    if (buf != NULL) memcpy(buf + at, chars, n);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return at + n;
}

JNIEXPORT jstring JNICALL Java_com_galbenix_read_auth_Keys_generateSignature(
        JNIEnv *env, jclass cls, jstring s1, jstring s2, jstring s3, jstring s4, jstring key) {
    jstring parts[4];
    uint8_t *msg, *keybuf, mac[32];
    size_t msg_len = 0, key_len, at = 0;
    char hex[65];
    int i;
    (void) cls;
    parts[0] = s1; parts[1] = s2; parts[2] = s3; parts[3] = s4;

    for (i = 0; i < 4; i++) msg_len = append(env, parts[i], NULL, msg_len) + (i < 3 ? 1 : 0);
    key_len = append(env, key, NULL, 0);
    msg = malloc(msg_len + 1);
    keybuf = malloc(key_len + 1);
    if (msg == NULL || keybuf == NULL) {
        free(msg);
        free(keybuf);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "signature buffers");
        return NULL;
    }
    for (i = 0; i < 4; i++) {
        at = append(env, parts[i], msg, at);
        if (i < 3) msg[at++] = '\n';
    }
    append(env, key, keybuf, 0);

    hmac_sha256(keybuf, key_len, msg, msg_len, mac);
    free(msg);
    free(keybuf);
    for (i = 0; i < 32; i++) {
        static const char digits[] = "0123456789abcdef";
        hex[2 * i] = digits[mac[i] >> 4];
        hex[2 * i + 1] = digits[mac[i] & 15];
    }
    hex[64] = '\0';
    return (*env)->NewStringUTF(env, hex);
}
