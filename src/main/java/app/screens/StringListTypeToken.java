/*
 * Captures the generic type ArrayList<String> so that Gson can read a JSON array into a list of
 * strings.
 */
package app.screens;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
