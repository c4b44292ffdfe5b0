/*
 * Root of the repository error types, carrying an optional code and description, with FACTORY
 * turning an HTTP failure into the matching subclass. fromResponse first reads code and
 * description from a JSON body when there is one, then picks the subclass by status code. For 503
 * and 429 it also derives a CircuitBreakingType from the response headers. Subclasses keep their
 * own fields and override the getters, so toString here reads through the getters.
 */
package com.pridalor.core.repository;


import com.pridalor.core.repository.exception.CircuitBreakingType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import network.CustomHeaders;

import okhttp3.Headers;

import org.json.JSONObject;

public abstract class BaseException extends Exception {
    /**
     * Shared factory instance, built through the marker constructor that reaches the private one.
     */
    public static final ExceptionFactory FACTORY = new ExceptionFactory(null);

    private final String code;
    private final String description;

    public static final class ExceptionFactory {

        private ExceptionFactory() {
        }

        /**
         * Used for any status that fromResponse does not match by number. It returns
         * InappropriateContentException when the checker accepts the description, and
         * UnknownException otherwise, including for a null description.
         */
        private BaseException createContentException(String code, String description) {
            if (InappropriateContentException.CHECKER.isInappropriateImage(description)) {
                return new InappropriateContentException(code, description);
            }
            return new UnknownException(code, description);
        }

        public final BaseException fromResponse(int statusCode, String body, Headers eventMetadata) {
            String code = null;
            String description = null;
            JSONObject jsonObject = null;
            // With a null body, code, description and jsonObject all stay null, so a 429 then
            // builds TooManyRequestException without rate limit data.
            if (body != null) {
                try {
                    jsonObject = new JSONObject(body);
                    String parsedCode;
                    // Code lookup order is error_code, then statusCode, then the whole body text.
                    // For example, {"statusCode":"E1"} yields code "E1", while {} yields the code
                    // "{}".
                    if (jsonObject.has("error_code")) {
                        parsedCode = jsonObject.getString("error_code");
                    } else {
                        parsedCode = jsonObject.has("statusCode") ? jsonObject.getString("statusCode") : body;
                    }
                    // Description lookup order is error_message, then error, then detail, and null
                    // when none is present.
                    if (jsonObject.has("error_message")) {
                        description = jsonObject.getString("error_message");
                    } else {
                        description = jsonObject.has("error") ? jsonObject.getString("error") : jsonObject.has("detail") ? jsonObject.getString("detail") : null;
                    }
                    // Assigned only after both lookups succeed, so a getString failure partway
                    // through leaves the catch branch to set code and description.
                    code = parsedCode;
                } catch (Exception unused) {
                    // Body could not be read as JSON: use the HTTP status as code and the raw body as description
                    code = String.valueOf(statusCode);
                    description = body;
                }
            }
            // Dispatch by exact status code. 400 gives BadRequest, 401 Unauthorized, 403
            // Permission, 404 NotFound, 409 Conflict, 429 TooManyRequest, 500 Internal and 503
            // MaintenanceMode. Any other code, such as 502 or 413, goes to createContentException.
            if (statusCode != 400) {
                if (statusCode != 401) {
                    if (statusCode != 403) {
                        if (statusCode != 404) {
                            if (statusCode != 409) {
                                if (statusCode != 429) {
                                    if (statusCode != 500) {
                                        if (statusCode != 503) {
                                            return createContentException(code, description);
                                        }
                                        return new CircuitBreakingException.MaintenanceModeException(code, description, CircuitBreakingType.Companion.fromHeaders(CustomHeaders.Companion.fromHeaders(eventMetadata)));
                                    }
                                    return new InternalException(code, description);
                                }
                                return new CircuitBreakingException.TooManyRequestException(code, description, jsonObject, CircuitBreakingType.Companion.fromHeaders(CustomHeaders.Companion.fromHeaders(eventMetadata)));
                            }
                            return new ConflictException(code, description);
                        }
                        return new NotFoundException(code, description);
                    }
                    return new PermissionException(code, description);
                }
                return new UnauthorizedException(code, description);
            }
            // The parsed code is dropped here; a 400 carries the literal code "400" with whatever
            // description was parsed.
            return new BadRequestException("400", description);
        }

        public ExceptionFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BaseException(String code, String description, DefaultConstructorMarker defaultConstructorMarker) {
        this(code, description);
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Default is not retryable; FileLimitException and InappropriateContentException override this
     * to return true.
     */
    public boolean isRetryable() {
        return false;
    }

    /**
     * Prefers the description, then the code, and falls back to Throwable's default text only when
     * both are null. It calls the getters so subclass copies of the fields are used.
     */
    @Override
    public String toString() {
        String description2 = getDescription();
        if (description2 == null) {
            description2 = getCode();
            if (description2 == null) {
                return super.toString();
            }
        }
        return description2;
    }

    /**
     * The description also becomes the Throwable message passed to super.
     */
    private BaseException(String code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }
}
