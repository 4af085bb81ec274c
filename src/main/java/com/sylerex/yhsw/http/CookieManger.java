/*
 * Cookies flow in through saveFromResponse and out through loadForRequest; both work on an index
 * of keys under NAMES plus one Base64 entry per key under PREFIX, and both hold LOCK while reading
 * and rewriting that index. Entries are dropped on save when the server sends them already
 * expired, and on load once their time has passed.
 */
package com.sylerex.yhsw.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies in SharedPreferences, each one serialized through OkHttpCookies and
 * stored as Base64, so the session survives new OkHttpClients and restarts. Every RxService builds
 * its own instance; all instances read and write the same preferences file.
 */
public class CookieManger implements CookieJar {

    private static final String PREFS = "cookie_prefs";
    /**
     * Comma-separated keys of the stored cookies.
     */
    private static final String NAMES = "cookie_names";
    private static final String PREFIX = "cookie_";
    /**
     * Static, not per instance, because every instance shares one preferences file; a per-instance
     * lock would let two instances each read the index and the later write drop the other's keys.
     */
    private static final Object LOCK = new Object();

    private final SharedPreferences prefs;

    public CookieManger(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (LOCK) {
            Set<String> names = readNames();
            SharedPreferences.Editor editor = prefs.edit();
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                String key = keyOf(cookie);
                if (cookie.expiresAt() <= now) {
                    // An expired cookie is the server's way of deleting it.
                    names.remove(key);
                    editor.remove(PREFIX + key);
                } else {
                    names.add(key);
                    // A key already in the set keeps its place in the LinkedHashSet, and only its
                    // stored value is replaced.
                    editor.putString(PREFIX + key, encode(cookie));
                }
            }
            // The whole index is rewritten each time; apply() updates the in-memory preferences at
            // once and writes the file later, so the next readNames already sees these keys.
            editor.putString(NAMES, join(names));
            editor.apply();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (LOCK) {
            Set<String> names = readNames();
            List<String> stale = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (String key : names) {
                Cookie cookie = decode(prefs.getString(PREFIX + key, null));
                // A value that cannot be decoded is treated like an expired one, so broken entries
                // are removed instead of being read on every request.
                if (cookie == null || cookie.expiresAt() <= now) {
                    stale.add(key);
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            // The index is rewritten only when something was pruned, so ordinary requests cause no
            // writes.
            if (!stale.isEmpty()) {
                SharedPreferences.Editor editor = prefs.edit();
                for (String key : stale) {
                    names.remove(key);
                    editor.remove(PREFIX + key);
                }
                editor.putString(NAMES, join(names));
                editor.apply();
            }
        }
        return result;
    }

    /**
     * A cookie is replaced by one with the same name, domain and path.
     */
    private static String keyOf(Cookie cookie) {
        // Example: name sid, domain host and path / give the key sid@host/; a cookie with another
        // path gets its own key.
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private Set<String> readNames() {
        Set<String> names = new LinkedHashSet<>();
        // An empty index gives [""] from split, which the isEmpty check skips.
        String joined = prefs.getString(NAMES, "");
        for (String name : joined.split(",")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    private static String join(Set<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new OkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // On failure null reaches putString, which stores nothing for the key, and the next
            // loadForRequest prunes that key as undecodable.
            return null;
        }
    }

    private static Cookie decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            OkHttpCookies stored = (OkHttpCookies) in.readObject();
            in.close();
            return stored.getCookies();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
