/*
 * Reads an InputStream to its end as text and returns it as one String, closing the reader and the
 * stream afterwards.
 */
package com.evrimex.dev.function.network;

import com.evrimex.dev.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamParser {

    public static String parseStringFromInputStream(InputStream inputStream) {
        // InputStreamReader without an explicit charset decodes with the platform default charset.
        BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        try {
            String line;
            while ((line = buffer.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a body of "a\nb"
                // comes back as "ab".
                stringBuilder.append(line);
            }
            String result = stringBuilder.toString();
            try {
                buffer.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Logger.myException(e);
            }
            // After a complete read, failures while closing are only logged; the text already read
            // is still returned.
            return result;
        } catch (IOException e) {
            Logger.myException(e);
            try {
                buffer.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                // Any read error gives null, whether or not closing succeeds. HttpConnectionHelper
                // passes that null on inside its ConnectResult.
                return null;
            } catch (IOException closeException) {
                Logger.myException(closeException);
                return null;
            }
        }
    }
}
