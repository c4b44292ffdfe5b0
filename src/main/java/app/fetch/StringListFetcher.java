package app.fetch;

import java.util.List;

import o40.c_2;

public interface StringListFetcher {

    /**
     * Results arrive through the continuation, and the Object return is not typed as the list.
     */
    Object fetchStrings(c_2<? super List<String>> continuation);
}
