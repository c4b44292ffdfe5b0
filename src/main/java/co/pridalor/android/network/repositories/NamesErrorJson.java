/*
 * Holds name validation errors that Gson reads from the "first" and "last" keys, and merges them
 * into one message.
 */
package co.pridalor.android.network.repositories;

import com.pridalor.core.extensions.StringKt;

import java.util.List;

import app.repository.ErrorExtensionsKt;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

final class NamesErrorJson {
    @SerializedName("first")
    private List<String> firstNameErrors;
    @SerializedName("last")
    private List<String> lastNameErrors;

    /**
     * When the joined first-name errors pass StringKt.isValidText, returns them and the joined
     * last-name errors separated by a newline. Otherwise it returns only the last-name text.
     * joinErrors runs twice on the first list, once for the check and once for the result.
     */
    public final String getErrorMessage() {
        if (StringKt.isValidText(ErrorExtensionsKt.joinErrors(this.firstNameErrors))) {
            return ErrorExtensionsKt.joinErrors(this.firstNameErrors) + "\n" + ErrorExtensionsKt.joinErrors(this.lastNameErrors);
        }
        return ErrorExtensionsKt.joinErrors(this.lastNameErrors);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamesErrorJson) || !Intrinsics.areEqual(this.firstNameErrors, ((NamesErrorJson) other).firstNameErrors) || !Intrinsics.areEqual(this.lastNameErrors, ((NamesErrorJson) other).lastNameErrors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> firstErrors = this.firstNameErrors;
        int i = 0;
        // The hash is 31 times the first list's hash plus the last list's hash, with null lists
        // counting as 0.
        int hashCode = (firstErrors == null ? 0 : firstErrors.hashCode()) * 31;
        List<String> lastErrors = this.lastNameErrors;
        if (lastErrors != null) {
            i = lastErrors.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "NamesErrorJson(firstNameErrors=" + this.firstNameErrors + ", lastNameErrors=" + this.lastNameErrors + ")";
    }
}
