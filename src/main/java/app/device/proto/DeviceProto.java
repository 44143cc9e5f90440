/*
 * Defines protocol messages that parse themselves from an input tag by tag, compute and cache
 * their encoded size, write themselves out, and are built or merged through nested Builder
 * classes. A static initializer hands encoded descriptor parts to a callback, which stores each
 * message's descriptor by its position and builds a field accessor table from field names. Each
 * message records which fields were set in a bitField, and the Builder uses the same bits one for
 * one; only set fields are sized, written and merged. Parsing runs inside a constructor, so each
 * parser and each Builder.mergeFromStream goes through it, and a failed parse carries the partly
 * read message on its exception so the builder can keep what was read. Numbers that DeviceType,
 * PlatformType or InitScene cannot map are kept as unknown fields instead of being dropped.
 */
package app.device.proto;

import a.b.a.h.a.a0;
import a.b.a.h.a.c0;
import a.b.a.h.a.f0;
import a.b.a.h.a.h0;
import a.b.a.h.a.v;
import a.b.a.h.a.w;
import a.b.a.h.a.y;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/**
 * Groups the message classes with the shared descriptor state. The static fields below start out
 * null and are assigned only inside the callback of the static initializer. Because they are not
 * final constants, the first reference to one of them from a message class runs DeviceProto's
 * static initializer first.
 */
public final class DeviceProto {
    /**
     * Descriptor at position 0, which EmptyRequest.Builder returns from getDescriptorForType. Its
     * accessor table is built with no field names.
     */
    public static e.m.a.f.a.e_2.f_2 emptyRequestDescriptor;
    public static e.m.a.f.a.f_2.f_3 emptyRequestFieldAccessors;
    /**
     * Position 1, used by ErrorInfo. Its table names the two fields in the order ErrorInfo numbers
     * them.
     */
    public static e.m.a.f.a.e_2.f_2 errorInfoDescriptor;
    public static e.m.a.f.a.f_2.f_3 errorInfoFieldAccessors;
    /**
     * Position 2, used by EmptyMessage, again with an accessor table that has no field names.
     */
    public static e.m.a.f.a.e_2.f_2 emptyMessageDescriptor;
    public static e.m.a.f.a.f_2.f_3 emptyMessageFieldAccessors;
    /**
     * Positions 3, 8, 10 and 11 are stored as descriptors only, with no accessor table kept beside
     * them.
     */
    public static e.m.a.f.a.e_2.f_2 auxMessageDescriptor0;
    /**
     * Position 4, used by SessionKeyResponse, with names for its two fields.
     */
    public static e.m.a.f.a.e_2.f_2 sessionKeyResponseDescriptor;
    public static e.m.a.f.a.f_2.f_3 sessionKeyResponseFieldAccessors;
    /**
     * Position 5, used by ChallengeRequest, with names for its three fields.
     */
    public static e.m.a.f.a.e_2.f_2 challengeRequestDescriptor;
    public static e.m.a.f.a.f_2.f_3 challengeRequestFieldAccessors;
    /**
     * Position 6, used by DeviceInitInfo. Its table has thirteen entries, one for each of that
     * message's fields.
     */
    public static e.m.a.f.a.e_2.f_2 deviceInitInfoDescriptor;
    public static e.m.a.f.a.f_2.f_3 deviceInitInfoFieldAccessors;
    /**
     * Position 7, used by DataRequest.
     */
    public static e.m.a.f.a.e_2.f_2 dataRequestDescriptor;
    public static e.m.a.f.a.f_2.f_3 dataRequestFieldAccessors;
    public static e.m.a.f.a.e_2.f_2 auxMessageDescriptor1;
    /**
     * Position 9, used by PushMessage.
     */
    public static e.m.a.f.a.e_2.f_2 pushMessageDescriptor;
    public static e.m.a.f.a.f_2.f_3 pushMessageFieldAccessors;
    public static e.m.a.f.a.e_2.f_2 auxMessageDescriptor2;
    public static e.m.a.f.a.e_2.f_2 auxMessageDescriptor3;
    /**
     * The root descriptor passed to the callback. Every per-message descriptor above is looked up
     * from it by index.
     */
    public static e.m.a.f.a.e_2.d_2 fileDescriptor;

    // Builds the file descriptor and fills in the message descriptors and accessor tables.
    static {
        // The encoded descriptor is given as several string parts. They are passed to j as one
        // array, together with the assigner.
        String[] descriptorData = {"",
                "",
                "",
                "",
                "",
                "",
                ""};
        // Callback handed to j. The static fields above are assigned only inside this callback's a
        // method and nowhere else in this class.
        e.m.a.f.a.e_2.d_2.a_2 assigner = new e.m.a.f.a.e_2.d_2.a_2() {
            @Override
            public a.b.a.h.a.j_2 a(e.m.a.f.a.e_2.d_2 root) {
                // Stored first because every lookup after the next line goes through
                // fileDescriptor rather than through root.
                fileDescriptor = root;
                // Each message descriptor is taken by fixed position from the list k() returns and
                // cast to e_2.f_2. Positions 0 through 11 are read in order below, so the index on
                // each line decides which message that descriptor belongs to.
                emptyRequestDescriptor = (e.m.a.f.a.e_2.f_2) root.k().get(0);
                // An accessor table pairs a descriptor with the field names of its message. A
                // zero-length name array fits EmptyRequest, which declares no fields of its own.
                emptyRequestFieldAccessors = new e.m.a.f.a.f_2.f_3(emptyRequestDescriptor, new String[0]);
                errorInfoDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(1);
                // The names follow the fields in order: ErrCode for field 1, then ErrMsg for field
                // 2, as ErrorInfo reads and writes them.
                errorInfoFieldAccessors = new e.m.a.f.a.f_2.f_3(errorInfoDescriptor, new String[]{"ErrCode", "ErrMsg"});
                emptyMessageDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(2);
                emptyMessageFieldAccessors = new e.m.a.f.a.f_2.f_3(emptyMessageDescriptor, new String[0]);
                // Position 3 is kept as a descriptor only. The lines below size two local arrays
                // from it.
                auxMessageDescriptor0 = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(3);
                e.m.a.f.a.f_2.f_3.a_2[] oneofAccessors = new e.m.a.f.a.f_2.f_3.a_2[auxMessageDescriptor0.n().size()];
                e.m.a.f.a.f_2.f_3.c_2[] fieldAccessors = new e.m.a.f.a.f_2.f_3.c_2[Collections.unmodifiableList(Arrays.asList(auxMessageDescriptor0.h))
                        .size()];
                sessionKeyResponseDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(4);
                // BaseResponse and AesSessionKey follow SessionKeyResponse fields 1 and 2 in that
                // order.
                sessionKeyResponseFieldAccessors = new e.m.a.f.a.f_2.f_3(sessionKeyResponseDescriptor,
                        new String[]{"BaseResponse", "AesSessionKey"});
                challengeRequestDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(5);
                // The order follows ChallengeRequest field numbers 1, 2 and 3.
                challengeRequestFieldAccessors = new e.m.a.f.a.f_2.f_3(challengeRequestDescriptor,
                        new String[]{"BaseRequest", "RespFieldFilter", "Challenge"});
                deviceInitInfoDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(6);
                // The entries follow DeviceInitInfo's fields by declaration order, not by field
                // number. The field numbers jump from 6 to 11, so the seventh entry, UserNickName,
                // matches field 11, and the last, TimeString, matches field 17.
                deviceInitInfoFieldAccessors = new e.m.a.f.a.f_2.f_3(deviceInitInfoDescriptor,
                        new String[]{"BaseResponse", "UserIdHigh", "", "ChalleangeAnswer", "InitScence",
                        "AutoSyncMaxDurationSecond", "UserNickName", "PlatformType", "Model", "", "Time", "TimeZone",
                        "TimeString"});
                dataRequestDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(7);
                // Same three-name shape as the PushMessage table, this time for DataRequest fields
                // 1 to 3.
                dataRequestFieldAccessors = new e.m.a.f.a.f_2.f_3(dataRequestDescriptor,
                        new String[]{"BaseRequest", "Data", "Type"});
                // Position 8 is kept as a descriptor only, like position 3.
                auxMessageDescriptor1 = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(8);
                e.m.a.f.a.f_2.f_3.a_2[] oneofAccessors1 = new e.m.a.f.a.f_2.f_3.a_2[auxMessageDescriptor1.n().size()];
                e.m.a.f.a.f_2.f_3.c_2[] fieldAccessors1 = new e.m.a.f.a.f_2.f_3.c_2[Collections.unmodifiableList(Arrays.asList(auxMessageDescriptor1.h))
                        .size()];
                pushMessageDescriptor = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(9);
                // PushMessage fields 1 to 3, in order.
                pushMessageFieldAccessors = new e.m.a.f.a.f_2.f_3(pushMessageDescriptor,
                        new String[]{"BasePush", "Data", "Type"});
                // Positions 10 and 11 close the list. No index beyond 11 is read.
                auxMessageDescriptor2 = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(10);
                e.m.a.f.a.f_2.f_3.a_2[] oneofAccessors2 = new e.m.a.f.a.f_2.f_3.a_2[auxMessageDescriptor2.n().size()];
                e.m.a.f.a.f_2.f_3.c_2[] fieldAccessors2 = new e.m.a.f.a.f_2.f_3.c_2[Collections.unmodifiableList(Arrays.asList(auxMessageDescriptor2.h))
                        .size()];
                auxMessageDescriptor3 = (e.m.a.f.a.e_2.f_2) fileDescriptor.k().get(11);
                e.m.a.f.a.f_2.f_3.a_2[] oneofAccessors3 = new e.m.a.f.a.f_2.f_3.a_2[auxMessageDescriptor3.n().size()];
                e.m.a.f.a.f_2.f_3.c_2[] fieldAccessors3 = new e.m.a.f.a.f_2.f_3.c_2[Collections.unmodifiableList(Arrays.asList(auxMessageDescriptor3.h))
                        .size()];
                // The callback returns null. All of its work is the assignments above.
                return null;
            }
        };
        // Calls the static j with the descriptor parts, a zero-length array of root descriptors
        // and the callback. The fields above are filled only when the callback's a runs.
        e.m.a.f.a.e_2.d_2.j(descriptorData, new e.m.a.f.a.e_2.d_2[0], assigner);
    }

    /**
     * Message with a nested EmptyMessage in field 1, an e.m.a.f.a.a_2 value in field 2 and a
     * DeviceType in field 3. Bits 1, 2 and 4 of bitField record which of the three were set.
     */
    public static final class PushMessage extends e.m.a.f.a.f_2 implements y {
        /**
         * Shared parser. Its b just runs the parsing constructor, so every parse ends up there,
         * including the one inside Builder.mergeFromStream.
         */
        public static a0<PushMessage> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new PushMessage(input, extensionRegistry);
            }
        };
        /**
         * Shared default instance. Builders return early when merged with exactly this object. The
         * static block below gives its fields their defaults, because the no-argument constructor
         * leaves them null.
         */
        public static final PushMessage defaultInstance = new PushMessage();
        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing,
         * 1 means complete.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize. It stays -1 until the first call, and later calls return
         * the stored value without looking at the fields again.
         */
        public int memoizedSize = -1;
        /**
         * Unknown fields, either collected while parsing or taken from the builder. The field is
         * final, so each constructor path, including the one that throws, assigns it exactly once.
         */
        public final h0 unknownFields;
        public EmptyMessage basePush;
        public e.m.a.f.a.a_2 data;
        public DeviceType type;
        /**
         * Has-bits: 1 for basePush, 2 for data, 4 for type. A field whose bit is clear still holds
         * its default, but getSerializedSize, writeTo and mergeFromMessage skip it.
         */
        public int bitField;

        static {
            // Gives the default instance the same starting values the parsing constructor uses, so
            // basePush, data and type are not null on it.
            defaultInstance.basePush = EmptyMessage.defaultInstance;
            defaultInstance.data = e.m.a.f.a.a_2.a_5;
            defaultInstance.type = DeviceType.EDDT_manufatureSvr;
        }

        /**
         * Reads tag after tag until a tag of 0 or an unknown tag the unknown-field builder
         * refuses. Each recognised tag is applied to this object as it is read, so the object is
         * partly filled at any point in the loop.
         */
        public PushMessage(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            // The outer catch rethrows any Throwable through sneakyThrow, so checked exceptions
            // from the loop leave the constructor without a throws clause.
            try {
                // Defaults are set before reading, so fields absent from the input end up with the
                // same values as on defaultInstance.
                basePush = EmptyMessage.defaultInstance;
                data = e.m.a.f.a.a_2.a_5;
                type = DeviceType.EDDT_manufatureSvr;
                // Collects tags the branches below do not handle, plus DeviceType numbers that
                // forNumber cannot map. The result becomes unknownFields when reading stops.
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            // Each tag packs the field number times eight plus a wire type. Here
                            // 10 is field 1 with type 2, 18 is field 2 with type 2 and 24 is field
                            // 3 with type 0, the same field numbers writeTo uses.
                            int tag = input.x();
                            // A tag of 0 skips every branch and reaches done, ending the loop.
                            if (tag != 0) {
                                if (tag == 10) {
                                    EmptyMessage.Builder subBuilder = null;
                                    // If field 1 was already read, the earlier value is turned
                                    // into a builder and the new record is merged into it instead
                                    // of replacing it. For example, two field-1 records end up as
                                    // one EmptyMessage holding the unknown fields of both.
                                    if ((bitField & 1) == 1) {
                                        subBuilder = basePush.toBuilder();
                                    }
                                    // The freshly parsed value is stored at once. When no earlier
                                    // value exists, it simply stands as read.
                                    EmptyMessage parsed = basePush = input.a(EmptyMessage.parser, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFromMessage(parsed);
                                        basePush = subBuilder.a();
                                    }
                                    // The bit is set after the merge, so the check above only ever
                                    // sees earlier occurrences of field 1.
                                    bitField |= 1;
                                    continue;
                                }
                                // A repeated field 2 overwrites the earlier value, so only the
                                // last occurrence survives.
                                if (tag == 18) {
                                    bitField |= 2;
                                    data = input.d();
                                    continue;
                                }
                                if (tag == 24) {
                                    // The raw number is kept so that a number DeviceType cannot
                                    // map can still be preserved.
                                    int rawValue = input.f();
                                    DeviceType value = DeviceType.forNumber(rawValue);
                                    // An unmapped number, for example 2, is stored as unknown
                                    // field 3 with its raw value. Bit 4 stays clear and type keeps
                                    // EDDT_manufatureSvr, so the value lives on only in
                                    // unknownFields.
                                    if (value == null) {
                                        unknownFieldsBuilder.a(3, rawValue);
                                        continue;
                                    }
                                    bitField |= 4;
                                    type = value;
                                    continue;
                                }
                                // Any other tag is offered to the unknown-field builder. Reading
                                // continues while its a returns true; false ends the loop, just as
                                // a tag of 0 does.
                                if (unknownFieldsBuilder.a(tag, input)) {
                                    continue;
                                }
                            }
                            // Reached for tag 0 or for a refused tag, and ends the while loop.
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The partly filled message rides on the exception in its a field.
                            // Builder.mergeFromStream reads it from there to keep what was parsed
                            // before the failure.
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            // An IOException is rewrapped as i_2 with the same message, so callers
                            // see one exception type, which also carries the partial message.
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        // unknownFields is set before rethrowing so the partial message attached
                        // above has its unknown fields. Because the field is final, this is its
                        // only assignment on the failing path.
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                // On a normal end, the collected unknown fields become part of the message.
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Adds the encoded size of each field whose bit is set to the size of the unknown fields,
         * and stores the total in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // Any value other than -1 is returned as stored, without recomputing.
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += e.m.a.f.a.c_2.y(1, basePush);
            }
            if ((bitField & 2) == 2) {
                size += e.m.a.f.a.c_2.k(2, data);
            }
            if ((bitField & 4) == 4) {
                size += e.m.a.f.a.c_2.x(3, type.value);
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * Fields 1 and 2 are required and type is optional. The outcome is cached in
         * memoizedIsInitialized, so the checks run only on the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // Checks basePush first. For example, with bitField equal to 2 (data only) the result
            // is false and 0 is cached.
            if ((bitField & 1) != 1) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField & 2) != 2) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        /**
         * Passes this class and its Builder class to c on the shared pushMessageFieldAccessors
         * table, then returns the table. Reaching DeviceProto here runs its static initializer if
         * it has not run yet.
         */
        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.pushMessageFieldAccessors;
            ref.c(PushMessage.class, Builder.class);
            return ref;
        }

        /**
         * Creates a Builder through the constructor that passes the given parent to the
         * superclass.
         */
        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * Returns a fresh Builder with every set field of this message merged in. On
         * defaultInstance the builder stays at its defaults, because mergeFromMessage returns
         * early for that object.
         */
        @Override
        public v.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Writes fields 1, 2 and 3 in ascending order, each only when its bit is set, and then the
         * unknown fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            // The size is computed first so memoizedSize is filled before any bytes are written.
            // The returned value itself is not used here.
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.j(1, basePush);
            }
            if ((bitField & 2) == 2) {
                output.d(2, data);
            }
            if ((bitField & 4) == 4) {
                output.c(3, type.value);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Builder factory for the w interface. It gives the same result as newBuilderForType.
         */
        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        /**
         * Same as toBuilder, typed for the w interface.
         */
        @Override
        public w.a_2 toBuilder_2() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Used by Builder.a(). It takes the unknown fields from the builder's c field, and a()
         * then copies the remaining values onto the new object.
         */
        public PushMessage(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        /**
         * Sets only unknownFields and leaves the other fields null, which is why the static block
         * fills in defaultInstance.
         */
        public PushMessage() {
            unknownFields = h0.e();
        }

        @Override
        public a0<PushMessage> getParserForType() {
            return parser;
        }

        /**
         * Returns EDDT_manufatureSvr both when field 3 was absent and when its number could not be
         * mapped. Test bit 4 to tell a real value from the default.
         */
        public DeviceType getType() {
            return type;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of PushMessage. a() copies its fields into a new message without
         * checks, while b() does the same but throws when field 1 or 2 is missing.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            /**
             * Same bit layout as PushMessage.bitField. a() copies it one for one.
             */
            public int bitField;
            /**
             * Optional nested builder for basePush. When it is present, mergeFromMessage passes
             * incoming values to its a, and a() takes basePush from its b() instead of from the
             * plain field.
             */
            public f0<EmptyMessage, EmptyMessage.Builder, ?> basePushBuilder;
            /**
             * The builder starts at the same defaults the message uses.
             */
            public EmptyMessage basePush = EmptyMessage.defaultInstance;
            public e.m.a.f.a.a_2 data = e.m.a.f.a.a_2.a_5;
            public DeviceType type = DeviceType.EDDT_manufatureSvr;

            public Builder() {
                super(null);
                PushMessage defaultInstance = PushMessage.defaultInstance;
            }

            /**
             * Generic merge: another PushMessage goes through mergeFromMessage, and any other type
             * is left to the superclass.
             */
            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof PushMessage) {
                    mergeFromMessage((PushMessage) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            @Override
            public v getDefaultInstanceForType() {
                return PushMessage.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.pushMessageDescriptor;
            }

            /**
             * Same rule as the message, fields 1 and 2 set, but checked on every call without a
             * cache.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField & 1) != 1) {
                    return false;
                }
                return (bitField & 2) == 2;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.pushMessageFieldAccessors;
                ref.c(PushMessage.class, Builder.class);
                return ref;
            }

            /**
             * Parses a whole PushMessage from the stream through the shared parser and merges it
             * into this builder. On a parse failure, whatever was read is merged in before the
             * exception is rethrown.
             */
            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    PushMessage partialMessage = null;
                    PushMessage parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = PushMessage.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The parsing constructor stored the partly read message in ex.a.
                            partialMessage = (PushMessage) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            // Merging the partial message keeps the fields read before the error.
                            // A caller that catches the exception still finds them in this
                            // builder.
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Copies into this builder every field whose bit is set in other, leaving the others
             * as they are, then passes other's unknown fields to f.
             */
            public Builder mergeFromMessage(PushMessage other) {
                // An identity check: only the shared default instance is skipped. Another instance
                // with no bits set still passes its unknown fields on.
                if (other == PushMessage.defaultInstance) {
                    return this;
                }
                if ((other.bitField & 1) == 1) {
                    EmptyMessage value = other.basePush;
                    f0<EmptyMessage, EmptyMessage.Builder, ?> fieldBuilder = basePushBuilder;
                    // Without a nested builder, the incoming value is combined with the builder's
                    // field right here.
                    if (fieldBuilder == null) {
                        // An existing, non-default basePush is merged with the incoming one. If
                        // the bit is clear or the current value is the default instance, the
                        // incoming value simply replaces it.
                        if ((bitField & 1) == 1) {
                            EmptyMessage current = this.basePush;
                            if (current != EmptyMessage.defaultInstance) {
                                EmptyMessage.Builder merged = new EmptyMessage.Builder();
                                merged.mergeFromMessage(current);
                                merged.mergeFromMessage(value);
                                value = merged.a();
                            }
                        }
                        this.basePush = value;
                        m();
                    } else {
                        // With a nested builder, the incoming value is passed to that builder's a
                        // instead of to the field.
                        fieldBuilder.a(value);
                    }
                    bitField |= 1;
                }
                if ((other.bitField & 2) == 2) {
                    e.m.a.f.a.a_2 value = other.data;
                    // requireNonNull throws NullPointerException when other's data is null, before
                    // this builder's bit or field changes.
                    Objects.requireNonNull(value);
                    bitField |= 2;
                    data = value;
                    m();
                }
                // The value is read through getType, which returns the same type field.
                if ((other.bitField & 4) == 4) {
                    DeviceType value = other.getType();
                    Objects.requireNonNull(value);
                    bitField |= 4;
                    type = value;
                    m();
                }
                // Runs after all known fields and passes other's unknown fields to f.
                f(other.unknownFields);
                return this;
            }

            /**
             * Builds without checking required fields. Each bit set in the builder is set in the
             * result, and all three values are copied whether set or not, so clear fields carry
             * the builder defaults.
             */
            @Override
            public PushMessage a() {
                PushMessage result = new PushMessage(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                // A nested builder, when present, supplies basePush through its b() instead of the
                // builder's own field.
                result.basePush = basePushBuilder == null ? basePush : basePushBuilder.b();
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.data = data;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.type = type;
                // The bit mask is stored on the result only after all the values have been copied.
                result.bitField = to_bitField;
                l();
                return result;
            }

            /**
             * Copies through a() and a merge. This works even when required fields are missing,
             * because a() does not check them.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                PushMessage defaultInstance = PushMessage.defaultInstance;
            }

            /**
             * Stream merge typed for the a_3 interface. It delegates to mergeFromStream and
             * returns this builder.
             */
            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            /**
             * Unchecked build for the w interface.
             */
            @Override
            public w a_6() {
                return a();
            }

            /**
             * Checked build for the w interface, delegating to b().
             */
            @Override
            public w b_5() {
                return b();
            }

            /**
             * Same as a(), but when field 1 or 2 is missing the object is not returned; what
             * a_3.b(result) returns is thrown instead.
             */
            @Override
            public PushMessage b() {
                PushMessage result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Same shape as PushMessage, but field 1 holds a nested EmptyRequest: an a_2 value is in field
     * 2 and a DeviceType in field 3, tracked by bits 1, 2 and 4.
     */
    public static final class DataRequest extends e.m.a.f.a.f_2 implements y {
        /**
         * Parser that defers to the parsing constructor, like every parser in this file.
         */
        public static a0<DataRequest> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new DataRequest(input, extensionRegistry);
            }
        };
        /**
         * Shared default. Builders skip a merge with exactly this object.
         */
        public static final DataRequest defaultInstance = new DataRequest();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;
        public EmptyRequest baseRequest;
        public e.m.a.f.a.a_2 data;
        public DeviceType type;
        /**
         * Has-bits: 1 for baseRequest, 2 for data, 4 for type.
         */
        public int bitField;

        static {
            // The no-argument constructor sets only unknownFields, so the defaults are filled in
            // here.
            defaultInstance.baseRequest = EmptyRequest.defaultInstance;
            defaultInstance.data = e.m.a.f.a.a_2.a_5;
            defaultInstance.type = DeviceType.EDDT_manufatureSvr;
        }

        /**
         * The same tag loop as PushMessage: tags 10, 18 and 24 map to fields 1, 2 and 3, and a tag
         * of 0 or a refused unknown tag ends it.
         */
        public DataRequest(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                this.baseRequest = EmptyRequest.defaultInstance;
                data = e.m.a.f.a.a_2.a_5;
                type = DeviceType.EDDT_manufatureSvr;
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            if (tag != 0) {
                                if (tag == 10) {
                                    EmptyRequest.Builder subBuilder = null;
                                    if ((bitField & 1) == 1) {
                                        // A second field-1 record is merged into the first through
                                        // EmptyRequest.newBuilder. requireNonNull passes because
                                        // baseRequest was set to the default instance at the start
                                        // of the constructor.
                                        EmptyRequest current = this.baseRequest;
                                        Objects.requireNonNull(current);
                                        subBuilder = EmptyRequest.newBuilder(current);
                                    }
                                    EmptyRequest parsed = this.baseRequest = input.a(EmptyRequest.parser, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFromMessage(parsed);
                                        this.baseRequest = subBuilder.a();
                                    }
                                    bitField |= 1;
                                    continue;
                                }
                                // The last occurrence of field 2 wins.
                                if (tag == 18) {
                                    bitField |= 2;
                                    data = input.d();
                                    continue;
                                }
                                if (tag == 24) {
                                    int rawValue = input.f();
                                    DeviceType value = DeviceType.forNumber(rawValue);
                                    // Numbers DeviceType.forNumber cannot map, for example 7, are
                                    // kept as unknown field 3, and type stays EDDT_manufatureSvr
                                    // with bit 4 clear.
                                    if (value == null) {
                                        unknownFieldsBuilder.a(3, rawValue);
                                        continue;
                                    }
                                    bitField |= 4;
                                    type = value;
                                    continue;
                                }
                                // Unrecognised tags are offered to the unknown-field builder, and
                                // a false result ends reading.
                                if (unknownFieldsBuilder.a(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            // A parse failure carries this partial request in ex.a for
                            // DataRequest.Builder.mergeFromStream.
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        // Assigned before rethrowing so the partial request has its unknown
                        // fields.
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Encoded size of the set fields plus the unknown fields, cached after the first call. It
         * uses field numbers 1, 2 and 3, matching writeTo.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += e.m.a.f.a.c_2.y(1, baseRequest);
            }
            if ((bitField & 2) == 2) {
                size += e.m.a.f.a.c_2.k(2, data);
            }
            if ((bitField & 4) == 4) {
                size += e.m.a.f.a.c_2.x(3, type.value);
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * baseRequest and data are required. baseRequest itself is not checked further, and
         * EmptyRequest's own check always returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if ((bitField & 1) != 1) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField & 2) != 2) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        /**
         * Returns the shared dataRequestFieldAccessors after passing this class and its Builder to
         * c, on every call.
         */
        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.dataRequestFieldAccessors;
            ref.c(DataRequest.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * Fresh builder with this request's set fields merged in.
         */
        @Override
        public v.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Fills memoizedSize, writes the set fields in number order, then writes the unknown
         * fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.j(1, baseRequest);
            }
            if ((bitField & 2) == 2) {
                output.d(2, data);
            }
            if ((bitField & 4) == 4) {
                output.c(3, type.value);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        @Override
        public w.a_2 toBuilder_2() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Takes the unknown fields from the builder's c field. Builder.a() copies the other values
         * afterwards.
         */
        public DataRequest(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public DataRequest() {
            unknownFields = h0.e();
        }

        @Override
        public a0<DataRequest> getParserForType() {
            return parser;
        }

        /**
         * Returns the default DeviceType when field 3 was absent or unmapped; bit 4 tells the two
         * cases apart.
         */
        public DeviceType getType() {
            return type;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for DataRequest. b() and b_5() both check required fields 1 and 2, while a() and
         * a_6() do not.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public int bitField;
            /**
             * Optional nested builder. When present, it takes incoming baseRequest values and
             * supplies the built one in a().
             */
            public f0<EmptyRequest, EmptyRequest.Builder, ?> baseRequestBuilder;
            public EmptyRequest baseRequest = EmptyRequest.defaultInstance;
            public e.m.a.f.a.a_2 data = e.m.a.f.a.a_2.a_5;
            public DeviceType type = DeviceType.EDDT_manufatureSvr;

            public Builder() {
                super(null);
                DataRequest defaultInstance = DataRequest.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof DataRequest) {
                    mergeFromMessage((DataRequest) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            /**
             * Checked build returning the v type. It throws what a_3.b(result) returns when field
             * 1 or 2 is missing.
             */
            @Override
            public v b() {
                DataRequest result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            public v getDefaultInstanceForType() {
                return DataRequest.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.dataRequestDescriptor;
            }

            /**
             * Fields 1 and 2 are required, and the check is not cached.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField & 1) != 1) {
                    return false;
                }
                return (bitField & 2) == 2;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.dataRequestFieldAccessors;
                ref.c(DataRequest.class, Builder.class);
                return ref;
            }

            /**
             * Parses and merges the result. On failure, the part read so far is merged in before
             * rethrowing.
             */
            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    DataRequest partialMessage = null;
                    DataRequest parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = DataRequest.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The partial request comes from the exception, where the parsing
                            // constructor left it.
                            partialMessage = (DataRequest) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Copies the set fields from other. data and type must be non-null, or
             * NullPointerException is thrown before their bits change.
             */
            public Builder mergeFromMessage(DataRequest other) {
                // Identity check against the shared default only.
                if (other == DataRequest.defaultInstance) {
                    return this;
                }
                if ((other.bitField & 1) == 1) {
                    EmptyRequest value = other.baseRequest;
                    f0<EmptyRequest, EmptyRequest.Builder, ?> fieldBuilder = baseRequestBuilder;
                    if (fieldBuilder == null) {
                        // Only a set, non-default current value is merged with the incoming one.
                        // For example, merging into a builder that never had field 1 just takes
                        // the incoming baseRequest.
                        if ((bitField & 1) == 1) {
                            EmptyRequest current = this.baseRequest;
                            if (current != EmptyRequest.defaultInstance) {
                                EmptyRequest.Builder merged = EmptyRequest.newBuilder(current);
                                merged.mergeFromMessage(value);
                                value = merged.a();
                            }
                        }
                        this.baseRequest = value;
                        m();
                    } else {
                        // With a nested builder present, the value goes to its a and the plain
                        // field is left alone.
                        fieldBuilder.a(value);
                    }
                    bitField |= 1;
                }
                if ((other.bitField & 2) == 2) {
                    e.m.a.f.a.a_2 value = other.data;
                    Objects.requireNonNull(value);
                    bitField |= 2;
                    data = value;
                    m();
                }
                if ((other.bitField & 4) == 4) {
                    DeviceType value = other.getType();
                    Objects.requireNonNull(value);
                    bitField |= 4;
                    type = value;
                    m();
                }
                // Other's unknown fields are passed to f after the known fields.
                f(other.unknownFields);
                return this;
            }

            /**
             * Copies all three values and their matching bits into a new DataRequest, without
             * checks.
             */
            @Override
            public DataRequest a() {
                DataRequest result = new DataRequest(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                // A nested builder, when present, supplies baseRequest from its b().
                result.baseRequest = baseRequestBuilder == null ? baseRequest : baseRequestBuilder.b();
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.data = data;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.type = type;
                result.bitField = to_bitField;
                l();
                return result;
            }

            /**
             * Copy made through the unchecked a(), so it also works on incomplete builders.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            /**
             * Checked build for the w interface, using the same test as b().
             */
            @Override
            public w b_5() {
                DataRequest result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                DataRequest defaultInstance = DataRequest.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with a nested ErrorInfo in field 1; int fields 2, 3, 4 and 6; an InitScene in field
     * 5; a PlatformType in field 12; four String-or-a_2 fields 11, 13, 14 and 17; and int fields
     * 15 and 16. Its thirteen has-bits, from 0x1 to 0x1000, follow that field order.
     */
    public static final class DeviceInitInfo extends e.m.a.f.a.f_2 implements y {
        public static a0<DeviceInitInfo> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new DeviceInitInfo(input, extensionRegistry);
            }
        };
        public static final DeviceInitInfo defaultInstance = new DeviceInitInfo();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;
        /**
         * Bit map: 0x1 baseResponse, 0x2 userIdHigh, 0x4 userIdLow, 0x8 challeangeAnswer, 0x10
         * initScene, 0x20 autoSyncMaxDurationSecond, 0x40 userNickName, 0x80 platformType, 0x100
         * model, 0x200 deviceName, 0x400 time, 0x800 timeZone, 0x1000 timeString.
         */
        public int bitField;
        /**
         * The four Object fields hold either a String, as set by initFields, or the a_2 value that
         * input.d() returns. getSerializedSize and writeTo convert a String once and store the
         * converted value back.
         */
        public Object timeString;
        public int timeZone;
        public int time;
        public Object deviceName;
        public Object model;
        public PlatformType platformType;
        public Object userNickName;
        public int autoSyncMaxDurationSecond;
        public InitScene initScene;
        public int challeangeAnswer;
        public int userIdLow;
        public int userIdHigh;
        public ErrorInfo baseResponse;

        static {
            // Defaults come from initFields, the same method the parsing constructor starts with.
            defaultInstance.initFields();
        }

        /**
         * Switches on each tag until a tag of 0 or an unknown tag the builder refuses. Each case
         * sets its bit and field and then continues with the next tag.
         */
        public DeviceInitInfo(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                initFields();
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            // subBuilder and scene are declared inside the loop, so each tag
                            // starts with both null. This is what lets the field-5 case tell an
                            // unmapped number apart.
                            ErrorInfo.Builder subBuilder = null;
                            InitScene scene = null;
                            switch (tag) {
                                // A tag of 0 breaks out of the switch to done, ending the loop.
                                case 0:
                                    break;
                                case 10:
                                    {
                                        // A repeated field 1 is merged into the ErrorInfo read
                                        // earlier. For example, an errCode from the first record
                                        // and an errMsg from the second end up in one value.
                                        if ((bitField & 1) == 1) {
                                            ErrorInfo current = this.baseResponse;
                                            Objects.requireNonNull(current);
                                            subBuilder = ErrorInfo.newBuilder(current);
                                        }
                                        ErrorInfo parsed = this.baseResponse = input.a(ErrorInfo.parser, extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFromMessage(parsed);
                                            this.baseResponse = subBuilder.a();
                                        }
                                        bitField |= 1;
                                        continue;
                                    }
                                // Tags 16, 24, 32 and 48 are fields 2, 3, 4 and 6, each taking its
                                // value from input.y(). Fields read this way are sized with c_2.B
                                // and written with w.
                                case 16:
                                    bitField |= 2;
                                    userIdHigh = input.y();
                                    continue;
                                case 24:
                                    bitField |= 4;
                                    userIdLow = input.y();
                                    continue;
                                case 32:
                                    bitField |= 8;
                                    challeangeAnswer = input.y();
                                    continue;
                                case 40:
                                    {
                                        // InitScene has no forNumber, so the mapping is written
                                        // out here: 1 gives EIS_deviceChat and 2 gives
                                        // EIS_autoSync. Anything else, for example 3, goes to
                                        // unknown field 5 with bit 0x10 left clear.
                                        int rawValue = input.f();
                                        if (rawValue != 1) {
                                            if (rawValue == 2) {
                                                scene = InitScene.EIS_autoSync;
                                            }
                                        } else {
                                            scene = InitScene.EIS_deviceChat;
                                        }
                                        if (scene == null) {
                                            unknownFieldsBuilder.a(5, rawValue);
                                            continue;
                                        }
                                        bitField |= 0x10;
                                        initScene = scene;
                                        continue;
                                    }
                                case 48:
                                    bitField |= 0x20;
                                    autoSyncMaxDurationSecond = input.y();
                                    continue;
                                // Tag 90 is field 11 with wire type 2 (11*8+2). The value from
                                // input.d() replaces the String default in the Object field.
                                case 90:
                                    bitField |= 0x40;
                                    userNickName = input.d();
                                    continue;
                                // Tag 96 is field 12 (12*8). Numbers PlatformType cannot map,
                                // including 0, are kept as unknown field 12, and platformType
                                // stays EPT_ios.
                                case 96:
                                    {
                                        int rawValue = input.f();
                                        PlatformType value = PlatformType.forNumber(rawValue);
                                        if (value == null) {
                                            unknownFieldsBuilder.a(12, rawValue);
                                            continue;
                                        }
                                        bitField |= 0x80;
                                        platformType = value;
                                        continue;
                                    }
                                // Tags 106 and 114 are fields 13 and 14, read the same way as
                                // field 11.
                                case 106:
                                    bitField |= 0x100;
                                    model = input.d();
                                    continue;
                                case 114:
                                    bitField |= 0x200;
                                    deviceName = input.d();
                                    continue;
                                // Tags 120 and 128 are fields 15 and 16, taking their values from
                                // input.j(). Fields read this way are sized with c_2.A and written
                                // with o, as ErrorInfo's errCode is.
                                case 120:
                                    bitField |= 0x400;
                                    this.time = input.j();
                                    continue;
                                case 128:
                                    bitField |= 0x800;
                                    timeZone = input.j();
                                    continue;
                                // Tag 138 is field 17 (17*8+2), the last known field.
                                case 138:
                                    bitField |= 0x1000;
                                    timeString = input.d();
                                    continue;
                                // Any other tag goes to the unknown-field builder. If it refuses,
                                // break leaves the switch and done is set.
                                default:
                                    if (!unknownFieldsBuilder.a(tag, input)) {
                                        break;
                                    }
                                    continue;
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The partial message travels in ex.a to
                            // DeviceInitInfo.Builder.mergeFromStream.
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        // Assigned before rethrowing, so the partial message has its unknown
                        // fields.
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sums the size of each set field. Each of the four string-like fields converts a String
         * with a_2.f and stores the result back, so writeTo and later calls reuse the converted
         * value.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += e.m.a.f.a.c_2.y(1, baseResponse);
            }
            if ((bitField & 2) == 2) {
                size += e.m.a.f.a.c_2.B(2, userIdHigh);
            }
            if ((bitField & 4) == 4) {
                size += e.m.a.f.a.c_2.B(3, userIdLow);
            }
            if ((bitField & 8) == 8) {
                size += e.m.a.f.a.c_2.B(4, challeangeAnswer);
            }
            // Each mask is compared with its own decimal value, 0x10 with 16 and so on, so the
            // test is true exactly when that one bit is set.
            if ((bitField & 0x10) == 16) {
                size += e.m.a.f.a.c_2.x(5, initScene.value);
            }
            if ((bitField & 0x20) == 32) {
                size += e.m.a.f.a.c_2.B(6, autoSyncMaxDurationSecond);
            }
            if ((bitField & 0x40) == 64) {
                Object ref = userNickName;
                e.m.a.f.a.a_2 bytes;
                // A String is converted once, and a value already in a_2 form is used as is.
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    userNickName = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                size += e.m.a.f.a.c_2.k(11, bytes);
            }
            if ((bitField & 0x80) == 128) {
                size += e.m.a.f.a.c_2.x(12, platformType.value);
            }
            if ((bitField & 0x100) == 256) {
                Object ref = this.model;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    this.model = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                size += e.m.a.f.a.c_2.k(13, bytes);
            }
            if ((bitField & 0x200) == 512) {
                Object ref = this.deviceName;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    this.deviceName = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                size += e.m.a.f.a.c_2.k(14, bytes);
            }
            if ((bitField & 0x400) == 1024) {
                // Fields 15 and 16 use c_2.A, matching their j reader and o writer. The other
                // plain ints use c_2.B.
                size += e.m.a.f.a.c_2.A(15, time);
            }
            if ((bitField & 0x800) == 2048) {
                size += e.m.a.f.a.c_2.A(16, timeZone);
            }
            if ((bitField & 0x1000) == 4096) {
                Object ref = this.timeString;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    this.timeString = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                size += e.m.a.f.a.c_2.k(17, bytes);
            }
            return this.memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * Requires baseResponse, userIdHigh and userIdLow, and baseResponse must itself pass its
         * own check, which needs its errCode bit. For example, a set baseResponse that has only
         * errMsg makes this false.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if ((bitField & 1) != 1) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField & 2) != 2) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField & 4) != 4) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            // The nested check runs last, and its result is folded into this message's cache.
            if (!baseResponse.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.deviceInitInfoFieldAccessors;
            ref.c(DeviceInitInfo.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * Sets every field to its default: zeros for the ints, String values for the four
         * string-like fields, EIS_deviceChat and EPT_ios (number 1 in each enum), and the
         * ErrorInfo default instance.
         */
        public final void initFields() {
            baseResponse = ErrorInfo.defaultInstance;
            userIdHigh = 0;
            userIdLow = 0;
            challeangeAnswer = 0;
            initScene = InitScene.EIS_deviceChat;
            autoSyncMaxDurationSecond = 0;
            userNickName = "";
            platformType = PlatformType.EPT_ios;
            model = "";
            deviceName = "";
            time = 0;
            timeZone = 0;
            timeString = "";
        }

        /**
         * Fresh builder with every set field merged in.
         */
        @Override
        public v.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Writes the set fields in number order, 1 to 6 and then 11 to 17, converting String
         * values as getSerializedSize does, then writes the unknown fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.j(1, baseResponse);
            }
            if ((bitField & 2) == 2) {
                // w writes the fields that were sized with c_2.B. Fields 15 and 16 further down
                // are written with o instead.
                output.w(2, userIdHigh);
            }
            if ((bitField & 4) == 4) {
                output.w(3, userIdLow);
            }
            if ((bitField & 8) == 8) {
                output.w(4, challeangeAnswer);
            }
            if ((bitField & 0x10) == 16) {
                output.c(5, initScene.value);
            }
            if ((bitField & 0x20) == 32) {
                output.w(6, autoSyncMaxDurationSecond);
            }
            if ((bitField & 0x40) == 64) {
                Object ref = userNickName;
                e.m.a.f.a.a_2 bytes;
                // Same one-time String conversion as in getSerializedSize, so writing also leaves
                // the a_2 form stored.
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    userNickName = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                output.d(11, bytes);
            }
            if ((bitField & 0x80) == 128) {
                output.c(12, platformType.value);
            }
            if ((bitField & 0x100) == 256) {
                Object ref = this.model;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    this.model = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                output.d(13, bytes);
            }
            if ((bitField & 0x200) == 512) {
                Object ref = this.deviceName;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    this.deviceName = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                output.d(14, bytes);
            }
            if ((bitField & 0x400) == 1024) {
                output.o(15, time);
            }
            if ((bitField & 0x800) == 2048) {
                output.o(16, timeZone);
            }
            if ((bitField & 0x1000) == 4096) {
                Object ref = this.timeString;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    this.timeString = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                output.d(17, bytes);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        @Override
        public w.a_2 toBuilder_2() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Takes the unknown fields from the builder's c field. Builder.a() fills in the rest.
         */
        public DeviceInitInfo(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public DeviceInitInfo() {
            unknownFields = h0.e();
        }

        @Override
        public a0<DeviceInitInfo> getParserForType() {
            return parser;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holds the same thirteen values with the same bit layout. The string-like fields stay
         * Object, so either a String or an a_2 value passes through to the built message
         * unchanged.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public int bitField;
            /**
             * Optional nested builder for baseResponse. isInitialized and a() read from it when it
             * is present.
             */
            public f0<ErrorInfo, ErrorInfo.Builder, ?> baseResponseBuilder;
            public int userIdHigh;
            public int userIdLow;
            public int challeangeAnswer;
            public int autoSyncMaxDurationSecond;
            public int time;
            public int timeZone;
            /**
             * These defaults match initFields.
             */
            public ErrorInfo baseResponse = ErrorInfo.defaultInstance;
            public InitScene initScene = InitScene.EIS_deviceChat;
            public Object userNickName = "";
            public PlatformType platformType = PlatformType.EPT_ios;
            public Object model = "";
            public Object deviceName = "";
            public Object timeString = "";

            public Builder() {
                super(null);
                DeviceInitInfo defaultInstance = DeviceInitInfo.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof DeviceInitInfo) {
                    mergeFromMessage((DeviceInitInfo) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            @Override
            public v getDefaultInstanceForType() {
                return DeviceInitInfo.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.deviceInitInfoDescriptor;
            }

            /**
             * Same required fields as the message. The nested ErrorInfo is taken from the nested
             * builder's d() when one is attached, otherwise from the field, and it must pass its
             * own check.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField & 1) != 1) {
                    return false;
                }
                if ((bitField & 2) != 2) {
                    return false;
                }
                if ((bitField & 4) != 4) {
                    return false;
                }
                f0<ErrorInfo, ErrorInfo.Builder, ?> fieldBuilder = baseResponseBuilder;
                if (!(fieldBuilder == null ? baseResponse : (ErrorInfo) fieldBuilder.d()).isInitialized()) {
                    return false;
                }
                return true;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.deviceInitInfoFieldAccessors;
                ref.c(DeviceInitInfo.class, Builder.class);
                return ref;
            }

            /**
             * Parses a DeviceInitInfo and merges it. On failure, the partial message from ex.a is
             * merged in before rethrowing.
             */
            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    DeviceInitInfo partialMessage = null;
                    DeviceInitInfo parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = DeviceInitInfo.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            partialMessage = (DeviceInitInfo) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Copies each set field of other together with its bit. Object fields are copied in
             * whatever form other holds, and the enum fields must be non-null.
             */
            public Builder mergeFromMessage(DeviceInitInfo other) {
                if (other == DeviceInitInfo.defaultInstance) {
                    return this;
                }
                if ((other.bitField & 1) == 1) {
                    ErrorInfo value = other.baseResponse;
                    f0<ErrorInfo, ErrorInfo.Builder, ?> fieldBuilder = baseResponseBuilder;
                    if (fieldBuilder == null) {
                        if ((bitField & 1) == 1) {
                            ErrorInfo current = this.baseResponse;
                            // A set, non-default baseResponse is combined with the incoming one
                            // through ErrorInfo.newBuilder; otherwise the incoming value replaces
                            // it.
                            if (current != ErrorInfo.defaultInstance) {
                                ErrorInfo.Builder merged = ErrorInfo.newBuilder(current);
                                merged.mergeFromMessage(value);
                                value = merged.a();
                            }
                        }
                        this.baseResponse = value;
                        m();
                    } else {
                        fieldBuilder.a(value);
                    }
                    bitField |= 1;
                }
                if ((other.bitField & 2) == 2) {
                    bitField |= 2;
                    userIdHigh = other.userIdHigh;
                    m();
                }
                if ((other.bitField & 4) == 4) {
                    bitField |= 4;
                    userIdLow = other.userIdLow;
                    m();
                }
                if ((other.bitField & 8) == 8) {
                    bitField |= 8;
                    challeangeAnswer = other.challeangeAnswer;
                    m();
                }
                if ((other.bitField & 0x10) == 16) {
                    InitScene value = other.initScene;
                    Objects.requireNonNull(value);
                    bitField |= 0x10;
                    initScene = value;
                    m();
                }
                if ((other.bitField & 0x20) == 32) {
                    bitField |= 0x20;
                    autoSyncMaxDurationSecond = other.autoSyncMaxDurationSecond;
                    m();
                }
                if ((other.bitField & 0x40) == 64) {
                    bitField |= 0x40;
                    // Assigned by reference in whatever form other holds, String or a_2.
                    userNickName = other.userNickName;
                    m();
                }
                if ((other.bitField & 0x80) == 128) {
                    PlatformType value = other.platformType;
                    Objects.requireNonNull(value);
                    bitField |= 0x80;
                    platformType = value;
                    m();
                }
                if ((other.bitField & 0x100) == 256) {
                    bitField |= 0x100;
                    model = other.model;
                    m();
                }
                if ((other.bitField & 0x200) == 512) {
                    bitField |= 0x200;
                    this.deviceName = other.deviceName;
                    m();
                }
                if ((other.bitField & 0x400) == 1024) {
                    bitField |= 0x400;
                    this.time = other.time;
                    m();
                }
                if ((other.bitField & 0x800) == 2048) {
                    bitField |= 0x800;
                    timeZone = other.timeZone;
                    m();
                }
                if ((other.bitField & 0x1000) == 4096) {
                    bitField |= 0x1000;
                    timeString = other.timeString;
                    m();
                }
                f(other.unknownFields);
                return this;
            }

            /**
             * Copies all thirteen values and carries each bit over one for one. Clear fields bring
             * the builder defaults into the result.
             */
            @Override
            public DeviceInitInfo a() {
                DeviceInitInfo result = new DeviceInitInfo(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                // A nested builder, when present, supplies baseResponse from its b().
                result.baseResponse = baseResponseBuilder == null ? baseResponse : baseResponseBuilder.b();
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.userIdHigh = userIdHigh;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.userIdLow = userIdLow;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.challeangeAnswer = challeangeAnswer;
                if ((from_bitField & 0x10) == 16) {
                    to_bitField |= 0x10;
                }
                result.initScene = initScene;
                if ((from_bitField & 0x20) == 32) {
                    to_bitField |= 0x20;
                }
                result.autoSyncMaxDurationSecond = autoSyncMaxDurationSecond;
                if ((from_bitField & 0x40) == 64) {
                    to_bitField |= 0x40;
                }
                result.userNickName = userNickName;
                if ((from_bitField & 0x80) == 128) {
                    to_bitField |= 0x80;
                }
                result.platformType = platformType;
                if ((from_bitField & 0x100) == 256) {
                    to_bitField |= 0x100;
                }
                result.model = model;
                if ((from_bitField & 0x200) == 512) {
                    to_bitField |= 0x200;
                }
                result.deviceName = deviceName;
                if ((from_bitField & 0x400) == 1024) {
                    to_bitField |= 0x400;
                }
                result.time = time;
                if ((from_bitField & 0x800) == 2048) {
                    to_bitField |= 0x800;
                }
                result.timeZone = timeZone;
                if ((from_bitField & 0x1000) == 4096) {
                    to_bitField |= 0x1000;
                }
                result.timeString = timeString;
                // The bit mask is stored last, after every value has been copied.
                result.bitField = to_bitField;
                l();
                return result;
            }

            /**
             * Copy made through the unchecked a(), so it works on incomplete builders.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                DeviceInitInfo defaultInstance = DeviceInitInfo.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            @Override
            public w b_5() {
                return b();
            }

            /**
             * Throws what a_3.b(result) returns when userIdHigh, userIdLow or baseResponse is
             * missing, or when baseResponse lacks its errCode.
             */
            @Override
            public DeviceInitInfo b() {
                DeviceInitInfo result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with a nested EmptyRequest in field 1 and two a_2 values in fields 2 and 3. Only
     * field 1 is required.
     */
    public static final class ChallengeRequest extends e.m.a.f.a.f_2 implements y {
        public static a0<ChallengeRequest> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new ChallengeRequest(input, extensionRegistry);
            }
        };
        public static final ChallengeRequest defaultInstance = new ChallengeRequest();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;
        public EmptyRequest baseRequest;
        public e.m.a.f.a.a_2 respFieldFilter;
        public e.m.a.f.a.a_2 challenge;
        public int bitField;

        static {
            // Fills the default instance, which the no-argument constructor leaves with null
            // fields.
            defaultInstance.baseRequest = EmptyRequest.defaultInstance;
            e.m.a.f.a.a_2 empty = e.m.a.f.a.a_2.a_5;
            defaultInstance.respFieldFilter = empty;
            defaultInstance.challenge = empty;
        }

        /**
         * Tags 10, 18 and 26 map to fields 1, 2 and 3 (26 is 3*8+2). A repeated field 1 is merged,
         * while repeated fields 2 and 3 keep the last value.
         */
        public ChallengeRequest(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                this.baseRequest = EmptyRequest.defaultInstance;
                // Both a_2 fields start from the shared a_5 value.
                challenge = respFieldFilter = e.m.a.f.a.a_2.a_5;
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            if (tag != 0) {
                                if (tag == 10) {
                                    EmptyRequest.Builder subBuilder = null;
                                    if ((bitField & 1) == 1) {
                                        EmptyRequest current = this.baseRequest;
                                        Objects.requireNonNull(current);
                                        subBuilder = EmptyRequest.newBuilder(current);
                                    }
                                    EmptyRequest parsed = this.baseRequest = input.a(EmptyRequest.parser, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFromMessage(parsed);
                                        this.baseRequest = subBuilder.a();
                                    }
                                    bitField |= 1;
                                    continue;
                                }
                                if (tag == 18) {
                                    bitField |= 2;
                                    respFieldFilter = input.d();
                                    continue;
                                }
                                if (tag == 26) {
                                    bitField |= 4;
                                    challenge = input.d();
                                    continue;
                                }
                                if (unknownFieldsBuilder.a(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The partial request is attached for
                            // ChallengeRequest.Builder.mergeFromStream.
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        // Assigned before rethrowing, as the final field requires on this path.
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Size of the set fields 1 to 3 plus the unknown fields, cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += e.m.a.f.a.c_2.y(1, baseRequest);
            }
            if ((bitField & 2) == 2) {
                size += e.m.a.f.a.c_2.k(2, respFieldFilter);
            }
            if ((bitField & 4) == 4) {
                size += e.m.a.f.a.c_2.k(3, challenge);
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * Only baseRequest is required, so respFieldFilter and challenge may be missing. The
         * result is cached like the others.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if ((bitField & 1) != 1) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.challengeRequestFieldAccessors;
            ref.c(ChallengeRequest.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public v.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Fills memoizedSize first, then writes the set fields in number order and the unknown
         * fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.j(1, baseRequest);
            }
            if ((bitField & 2) == 2) {
                output.d(2, respFieldFilter);
            }
            if ((bitField & 4) == 4) {
                output.d(3, challenge);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        @Override
        public w.a_2 toBuilder_2() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        public ChallengeRequest(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public ChallengeRequest() {
            unknownFields = h0.e();
        }

        @Override
        public a0<ChallengeRequest> getParserForType() {
            return parser;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for ChallengeRequest. Its checked builds require only bit 1.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public int bitField;
            public f0<EmptyRequest, EmptyRequest.Builder, ?> baseRequestBuilder;
            public EmptyRequest baseRequest = EmptyRequest.defaultInstance;
            public e.m.a.f.a.a_2 respFieldFilter;
            /**
             * The chained assignment gives both fields a_5. respFieldFilter has no initializer of
             * its own, and this line sets it when the builder's fields are initialized.
             */
            public e.m.a.f.a.a_2 challenge = respFieldFilter = e.m.a.f.a.a_2.a_5;

            public Builder() {
                super(null);
                ChallengeRequest defaultInstance = ChallengeRequest.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof ChallengeRequest) {
                    mergeFromMessage((ChallengeRequest) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            /**
             * Checked build. It throws what a_3.b(result) returns when baseRequest is missing.
             */
            @Override
            public v b() {
                ChallengeRequest result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            public v getDefaultInstanceForType() {
                return ChallengeRequest.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.challengeRequestDescriptor;
            }

            /**
             * Just bit 1, without a cache.
             */
            @Override
            public final boolean isInitialized() {
                return (bitField & 1) == 1;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.challengeRequestFieldAccessors;
                ref.c(ChallengeRequest.class, Builder.class);
                return ref;
            }

            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    ChallengeRequest partialMessage = null;
                    ChallengeRequest parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = ChallengeRequest.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            partialMessage = (ChallengeRequest) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Copies the set fields from other. respFieldFilter and challenge must be non-null, or
             * NullPointerException is thrown before their bits change.
             */
            public Builder mergeFromMessage(ChallengeRequest other) {
                if (other == ChallengeRequest.defaultInstance) {
                    return this;
                }
                if ((other.bitField & 1) == 1) {
                    EmptyRequest value = other.baseRequest;
                    f0<EmptyRequest, EmptyRequest.Builder, ?> fieldBuilder = baseRequestBuilder;
                    if (fieldBuilder == null) {
                        if ((bitField & 1) == 1) {
                            EmptyRequest current = this.baseRequest;
                            // Only a set, non-default current baseRequest is merged with the
                            // incoming one; otherwise the incoming value replaces it.
                            if (current != EmptyRequest.defaultInstance) {
                                EmptyRequest.Builder merged = EmptyRequest.newBuilder(current);
                                merged.mergeFromMessage(value);
                                value = merged.a();
                            }
                        }
                        this.baseRequest = value;
                        m();
                    } else {
                        fieldBuilder.a(value);
                    }
                    bitField |= 1;
                }
                if ((other.bitField & 2) == 2) {
                    e.m.a.f.a.a_2 value = other.respFieldFilter;
                    Objects.requireNonNull(value);
                    bitField |= 2;
                    respFieldFilter = value;
                    m();
                }
                if ((other.bitField & 4) == 4) {
                    e.m.a.f.a.a_2 value = other.challenge;
                    Objects.requireNonNull(value);
                    bitField |= 4;
                    challenge = value;
                    m();
                }
                f(other.unknownFields);
                return this;
            }

            /**
             * Copies the three values and their bits without checks.
             */
            @Override
            public ChallengeRequest a() {
                ChallengeRequest result = new ChallengeRequest(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                result.baseRequest = baseRequestBuilder == null ? baseRequest : baseRequestBuilder.b();
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.respFieldFilter = respFieldFilter;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.challenge = challenge;
                result.bitField = to_bitField;
                l();
                return result;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            /**
             * Checked build for the w interface, using the same test as b().
             */
            @Override
            public w b_5() {
                ChallengeRequest result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                ChallengeRequest defaultInstance = ChallengeRequest.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with a nested ErrorInfo in field 1 and an a_2 value in field 2. Both are required,
     * and the ErrorInfo must also have its errCode.
     */
    public static final class SessionKeyResponse extends e.m.a.f.a.f_2 implements y {
        public static a0<SessionKeyResponse> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new SessionKeyResponse(input, extensionRegistry);
            }
        };
        public static final SessionKeyResponse defaultInstance = new SessionKeyResponse();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;
        public ErrorInfo baseResponse;
        public e.m.a.f.a.a_2 aesSessionKey;
        public int bitField;

        static {
            defaultInstance.baseResponse = ErrorInfo.defaultInstance;
            defaultInstance.aesSessionKey = e.m.a.f.a.a_2.a_5;
        }

        /**
         * Tags 10 and 18 map to fields 1 and 2. A repeated field 1 is merged into the earlier
         * ErrorInfo, and a repeated field 2 keeps the last value.
         */
        public SessionKeyResponse(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                this.baseResponse = ErrorInfo.defaultInstance;
                aesSessionKey = e.m.a.f.a.a_2.a_5;
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            if (tag != 0) {
                                if (tag == 10) {
                                    ErrorInfo.Builder subBuilder = null;
                                    if ((bitField & 1) == 1) {
                                        ErrorInfo current = this.baseResponse;
                                        Objects.requireNonNull(current);
                                        subBuilder = ErrorInfo.newBuilder(current);
                                    }
                                    // The freshly parsed ErrorInfo is stored first, and replaced
                                    // by the merged result only if an earlier one existed.
                                    ErrorInfo parsed = this.baseResponse = input.a(ErrorInfo.parser, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFromMessage(parsed);
                                        this.baseResponse = subBuilder.a();
                                    }
                                    bitField |= 1;
                                    continue;
                                }
                                if (tag == 18) {
                                    bitField |= 2;
                                    aesSessionKey = input.d();
                                    continue;
                                }
                                if (unknownFieldsBuilder.a(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The partial response is attached for
                            // SessionKeyResponse.Builder.mergeFromStream.
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        // Assigned before rethrowing so the partial response has its unknown
                        // fields.
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Size of the set fields 1 and 2 plus the unknown fields, cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += e.m.a.f.a.c_2.y(1, baseResponse);
            }
            if ((bitField & 2) == 2) {
                size += e.m.a.f.a.c_2.k(2, aesSessionKey);
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * For example, with bits 1 and 2 set but a baseResponse parsed with only errMsg, the
         * result is false and 0 is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if ((bitField & 1) != 1) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField & 2) != 2) {
                memoizedIsInitialized = 0;
                return false;
            }
            // The nested check needs bit 1 of the ErrorInfo, so a response without an error code
            // is incomplete.
            if (!baseResponse.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.sessionKeyResponseFieldAccessors;
            ref.c(SessionKeyResponse.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public v.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Fills memoizedSize, then writes field 1, field 2 and the unknown fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.j(1, baseResponse);
            }
            if ((bitField & 2) == 2) {
                output.d(2, aesSessionKey);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        @Override
        public w.a_2 toBuilder_2() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        public SessionKeyResponse(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public SessionKeyResponse() {
            unknownFields = h0.e();
        }

        @Override
        public a0<SessionKeyResponse> getParserForType() {
            return parser;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for SessionKeyResponse. b() and b_5() check both fields and the nested errCode.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public int bitField;
            public f0<ErrorInfo, ErrorInfo.Builder, ?> baseResponseBuilder;
            public ErrorInfo baseResponse = ErrorInfo.defaultInstance;
            public e.m.a.f.a.a_2 aesSessionKey = e.m.a.f.a.a_2.a_5;

            public Builder() {
                super(null);
                SessionKeyResponse defaultInstance = SessionKeyResponse.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof SessionKeyResponse) {
                    mergeFromMessage((SessionKeyResponse) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            @Override
            public v getDefaultInstanceForType() {
                return SessionKeyResponse.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.sessionKeyResponseDescriptor;
            }

            /**
             * Same rule as the message without a cache. The nested ErrorInfo is taken from the
             * nested builder's d() when one is attached.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField & 1) != 1) {
                    return false;
                }
                if ((bitField & 2) != 2) {
                    return false;
                }
                f0<ErrorInfo, ErrorInfo.Builder, ?> fieldBuilder = baseResponseBuilder;
                if (!(fieldBuilder == null ? baseResponse : (ErrorInfo) fieldBuilder.d()).isInitialized()) {
                    return false;
                }
                return true;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.sessionKeyResponseFieldAccessors;
                ref.c(SessionKeyResponse.class, Builder.class);
                return ref;
            }

            /**
             * Parses and merges. On failure, the partial response from ex.a is merged in before
             * rethrowing.
             */
            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    SessionKeyResponse partialMessage = null;
                    SessionKeyResponse parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = SessionKeyResponse.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            partialMessage = (SessionKeyResponse) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Copies the set fields from other. aesSessionKey must be non-null, or
             * NullPointerException is thrown before its bit changes.
             */
            public Builder mergeFromMessage(SessionKeyResponse other) {
                if (other == SessionKeyResponse.defaultInstance) {
                    return this;
                }
                if ((other.bitField & 1) == 1) {
                    ErrorInfo value = other.baseResponse;
                    f0<ErrorInfo, ErrorInfo.Builder, ?> fieldBuilder = baseResponseBuilder;
                    if (fieldBuilder == null) {
                        if ((bitField & 1) == 1) {
                            ErrorInfo current = this.baseResponse;
                            // Only a set, non-default current baseResponse is combined with the
                            // incoming one.
                            if (current != ErrorInfo.defaultInstance) {
                                ErrorInfo.Builder merged = ErrorInfo.newBuilder(current);
                                merged.mergeFromMessage(value);
                                value = merged.a();
                            }
                        }
                        this.baseResponse = value;
                        m();
                    } else {
                        fieldBuilder.a(value);
                    }
                    bitField |= 1;
                }
                if ((other.bitField & 2) == 2) {
                    e.m.a.f.a.a_2 value = other.aesSessionKey;
                    Objects.requireNonNull(value);
                    bitField |= 2;
                    aesSessionKey = value;
                    m();
                }
                f(other.unknownFields);
                return this;
            }

            /**
             * Copies both values and their bits without checks. A nested builder, when present,
             * supplies baseResponse.
             */
            @Override
            public SessionKeyResponse a() {
                SessionKeyResponse result = new SessionKeyResponse(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                result.baseResponse = baseResponseBuilder == null ? baseResponse : baseResponseBuilder.b();
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.aesSessionKey = aesSessionKey;
                result.bitField = to_bitField;
                l();
                return result;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                SessionKeyResponse defaultInstance = SessionKeyResponse.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            @Override
            public w b_5() {
                return b();
            }

            /**
             * Same as a(), but throws what a_3.b(result) returns when the built response fails
             * isInitialized.
             */
            @Override
            public SessionKeyResponse b() {
                SessionKeyResponse result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with no known fields. Everything read is kept in unknownFields, and it always counts
     * as initialized.
     */
    public static final class EmptyMessage extends e.m.a.f.a.f_2 implements y {
        public static a0<EmptyMessage> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new EmptyMessage(input, extensionRegistry);
            }
        };
        public static final EmptyMessage defaultInstance = new EmptyMessage();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;

        /**
         * Every nonzero tag is offered to the unknown-field builder, and a tag of 0 or a refusal
         * ends reading.
         */
        public EmptyMessage(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            // Short-circuit: a tag of 0 is never passed to the unknown-field
                            // builder.
                            if (tag != 0 && unknownFieldsBuilder.a(tag, input)) {
                                continue;
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * The size is just the size of the unknown fields, cached after the first call.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            return this.memoizedSize = unknownFields.getSerializedSize() + 0;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.emptyMessageFieldAccessors;
            ref.c(EmptyMessage.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * Returns the concrete Builder type. toBuilder_2 delegates here.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Fills memoizedSize, then writes only the unknown fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        public EmptyMessage(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public EmptyMessage() {
            unknownFields = h0.e();
        }

        @Override
        public a0<EmptyMessage> getParserForType() {
            return parser;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        /**
         * There are no required fields, so the check always returns true once the first call has
         * filled the cache.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public w.a_2 toBuilder_2() {
            return toBuilder();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Carries no fields of its own. Merging only passes on unknown fields, and building never
         * fails the initialization check.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public Builder() {
                super(null);
                EmptyMessage defaultInstance = EmptyMessage.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof EmptyMessage) {
                    mergeFromMessage((EmptyMessage) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            @Override
            public v getDefaultInstanceForType() {
                return EmptyMessage.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.emptyMessageDescriptor;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.emptyMessageFieldAccessors;
                ref.c(EmptyMessage.class, Builder.class);
                return ref;
            }

            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    EmptyMessage partialMessage = null;
                    EmptyMessage parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = EmptyMessage.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            partialMessage = (EmptyMessage) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * A non-default message contributes only its unknown fields, which are passed to f.
             */
            public Builder mergeFromMessage(EmptyMessage other) {
                if (other == EmptyMessage.defaultInstance) {
                    return this;
                }
                f(other.unknownFields);
                return this;
            }

            /**
             * Copy made through a() and a merge.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                EmptyMessage defaultInstance = EmptyMessage.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            @Override
            public w b_5() {
                return b();
            }

            /**
             * Always true, since the message has nothing to require.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Builds from this builder through the EmptyMessage constructor that takes the
             * builder's unknown fields.
             */
            @Override
            public EmptyMessage a() {
                EmptyMessage result = new EmptyMessage(this);
                l();
                return result;
            }

            /**
             * The check cannot fail, because a built EmptyMessage always reports itself
             * initialized.
             */
            @Override
            public EmptyMessage b() {
                EmptyMessage result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with an int errCode in field 1 and a String-or-a_2 errMsg in field 2. errCode is
     * required, and DeviceInitInfo and SessionKeyResponse rely on that through their nested
     * checks.
     */
    public static final class ErrorInfo extends e.m.a.f.a.f_2 implements y {
        public static a0<ErrorInfo> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new ErrorInfo(input, extensionRegistry);
            }
        };
        public static final ErrorInfo defaultInstance = new ErrorInfo();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;
        public int errCode;
        public Object errMsg;
        /**
         * Bits: 1 for errCode, 2 for errMsg.
         */
        public int bitField;

        static {
            defaultInstance.errCode = 0;
            defaultInstance.errMsg = "";
        }

        /**
         * Tag 8 is field 1 with wire type 0, taking its value from input.j(). Tag 18 is field 2,
         * taking the value from input.d() in place of the String default.
         */
        public ErrorInfo(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                boolean done = false;
                errCode = 0;
                errMsg = "";
                h0.b_2 unknownFieldsBuilder = h0.f();
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            if (tag != 0) {
                                if (tag == 8) {
                                    bitField |= 1;
                                    errCode = input.j();
                                    continue;
                                }
                                if (tag == 18) {
                                    bitField |= 2;
                                    errMsg = input.d();
                                    continue;
                                }
                                if (unknownFieldsBuilder.a(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            // The partial ErrorInfo is attached for
                            // ErrorInfo.Builder.mergeFromStream.
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        // Assigned before rethrowing, as the final field requires on this path.
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builder preloaded with the prototype's set fields. toBuilder and the nested merges in
         * other messages use it.
         */
        public static Builder newBuilder(ErrorInfo prototype) {
            Builder builder = new Builder();
            builder.mergeFromMessage(prototype);
            return builder;
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * errCode is sized with c_2.A. errMsg is converted from String once and stored back, and
         * the unknown fields are added last.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += e.m.a.f.a.c_2.A(1, errCode);
            }
            if ((bitField & 2) == 2) {
                Object ref = errMsg;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    errMsg = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                size += e.m.a.f.a.c_2.k(2, bytes);
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * Only errCode is required. For example, an ErrorInfo with only errMsg is incomplete and
         * caches 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if ((bitField & 1) != 1) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.errorInfoFieldAccessors;
            ref.c(ErrorInfo.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * Fresh builder holding this message's set fields, through newBuilder.
         */
        @Override
        public v.a_2 toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes errCode with o and errMsg in a_2 form, converting a String first, then the
         * unknown fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.o(1, errCode);
            }
            if ((bitField & 2) == 2) {
                Object ref = errMsg;
                e.m.a.f.a.a_2 bytes;
                if (ref instanceof String) {
                    bytes = e.m.a.f.a.a_2.f((String) ref);
                    errMsg = bytes;
                } else {
                    bytes = (e.m.a.f.a.a_2) ref;
                }
                output.d(2, bytes);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        @Override
        public w.a_2 toBuilder_2() {
            return newBuilder(this);
        }

        public ErrorInfo(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public ErrorInfo() {
            unknownFields = h0.e();
        }

        @Override
        public a0<ErrorInfo> getParserForType() {
            return parser;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for ErrorInfo. Its checked builds require only the errCode bit.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public int bitField;
            public int errCode;
            /**
             * Object, so it can hold either a String or the a_2 form.
             */
            public Object errMsg = "";

            public Builder() {
                super(null);
                ErrorInfo defaultInstance = ErrorInfo.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof ErrorInfo) {
                    mergeFromMessage((ErrorInfo) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            @Override
            public v getDefaultInstanceForType() {
                return ErrorInfo.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.errorInfoDescriptor;
            }

            /**
             * Only bit 1, without a cache.
             */
            @Override
            public final boolean isInitialized() {
                return (bitField & 1) == 1;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.errorInfoFieldAccessors;
                ref.c(ErrorInfo.class, Builder.class);
                return ref;
            }

            /**
             * Parses and merges. On failure, the partial message from ex.a is merged in before
             * rethrowing.
             */
            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    ErrorInfo partialMessage = null;
                    ErrorInfo parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = ErrorInfo.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            partialMessage = (ErrorInfo) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * errCode goes through setErrCode, which also sets bit 1. errMsg is copied in whatever
             * form other holds.
             */
            public Builder mergeFromMessage(ErrorInfo other) {
                if (other == ErrorInfo.defaultInstance) {
                    return this;
                }
                if ((other.bitField & 1) == 1) {
                    setErrCode(other.errCode);
                }
                if ((other.bitField & 2) == 2) {
                    bitField |= 2;
                    errMsg = other.errMsg;
                    m();
                }
                f(other.unknownFields);
                return this;
            }

            /**
             * Copies both values and their bits without checks.
             */
            @Override
            public ErrorInfo a() {
                ErrorInfo result = new ErrorInfo(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                result.errCode = errCode;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.errMsg = errMsg;
                result.bitField = to_bitField;
                l();
                return result;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                ErrorInfo defaultInstance = ErrorInfo.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            @Override
            public w b_5() {
                return b();
            }

            /**
             * Throws what a_3.b(result) returns when errCode was never set.
             */
            @Override
            public ErrorInfo b() {
                ErrorInfo result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            /**
             * Sets bit 1 together with the value, so a zero errCode still counts as present. For
             * example, setErrCode(0) alone makes isInitialized true.
             */
            public Builder setErrCode(int value) {
                bitField |= 1;
                this.errCode = value;
                m();
                return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Behaves like EmptyMessage: no known fields, everything kept as unknown fields, and always
     * initialized. It also has a static newBuilder, which DataRequest and ChallengeRequest use
     * when merging a nested request.
     */
    public static final class EmptyRequest extends e.m.a.f.a.f_2 implements y {
        public static a0<EmptyRequest> parser = new a.b.a.h.a.c_2() {
            @Override
            public Object b(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                return new EmptyRequest(input, extensionRegistry);
            }
        };
        public static final EmptyRequest defaultInstance = new EmptyRequest();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final h0 unknownFields;

        /**
         * Every nonzero tag is offered to the unknown-field builder until it refuses or a tag of 0
         * arrives.
         */
        public EmptyRequest(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
            try {
                h0.b_2 unknownFieldsBuilder = h0.f();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Lets the parse exception be caught below.
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            int tag = input.x();
                            if (tag != 0 && unknownFieldsBuilder.a(tag, input)) {
                                continue;
                            }
                            done = true;
                        } catch (e.m.a.f.a.i_2 ex) {
                            ex.a = this;
                            throw ex;
                        } catch (IOException ex) {
                            e.m.a.f.a.i_2 wrapped = new e.m.a.f.a.i_2(ex.getMessage());
                            wrapped.a = this;
                            throw wrapped;
                        }
                    } catch (Throwable ex) {
                        unknownFields = unknownFieldsBuilder.b_5();
                        throw ex;
                    }
                }
                unknownFields = unknownFieldsBuilder.b_5();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builder preloaded with the prototype's unknown fields. The default instance yields an
         * empty builder.
         */
        public static Builder newBuilder(EmptyRequest prototype) {
            Builder builder = new Builder();
            builder.mergeFromMessage(prototype);
            return builder;
        }

        @Override
        public v getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * The size is just the size of the unknown fields, cached after the first call.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            return this.memoizedSize = unknownFields.getSerializedSize() + 0;
        }

        @Override
        public v.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public e.m.a.f.a.f_2.f_3 p() {
            e.m.a.f.a.f_2.f_3 ref = DeviceProto.emptyRequestFieldAccessors;
            ref.c(EmptyRequest.class, Builder.class);
            return ref;
        }

        @Override
        public v.a_2 q(e.m.a.f.a.f_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public v.a_2 toBuilder() {
            return newBuilder(this);
        }

        /**
         * Fills memoizedSize, then writes only the unknown fields.
         */
        @Override
        public void writeTo(e.m.a.f.a.c_2 output) throws IOException {
            getSerializedSize();
            unknownFields.writeTo(output);
        }

        @Override
        public w.a_2 newBuilderForType_2() {
            return new Builder();
        }

        @Override
        public w.a_2 toBuilder_2() {
            return newBuilder(this);
        }

        public EmptyRequest(e.m.a.f.a.f_2.b_2 builder) {
            super(builder);
            unknownFields = builder.c;
        }

        public EmptyRequest() {
            unknownFields = h0.e();
        }

        @Override
        public a0<EmptyRequest> getParserForType() {
            return parser;
        }

        @Override
        public final h0 getUnknownFields() {
            return unknownFields;
        }

        /**
         * There are no required fields, so the result is always true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Carries no fields of its own. Merging passes on only unknown fields.
         */
        public static final class Builder extends e.m.a.f.a.f_2.b_2 implements y {
            public Builder() {
                super(null);
                EmptyRequest defaultInstance = EmptyRequest.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a(v other) {
                if (other instanceof EmptyRequest) {
                    mergeFromMessage((EmptyRequest) other);
                } else {
                    super.a(other);
                }
                return this;
            }

            /**
             * A built EmptyRequest always reports itself initialized, so this check does not
             * throw.
             */
            @Override
            public v b() {
                EmptyRequest result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            @Override
            public v getDefaultInstanceForType() {
                return EmptyRequest.defaultInstance;
            }

            @Override
            public e.m.a.f.a.e_2.f_2 getDescriptorForType() {
                return DeviceProto.emptyRequestDescriptor;
            }

            @Override
            public e.m.a.f.a.f_2.f_3 k() {
                e.m.a.f.a.f_2.f_3 ref = DeviceProto.emptyRequestFieldAccessors;
                ref.c(EmptyRequest.class, Builder.class);
                return ref;
            }

            public Builder mergeFromStream(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                try {
                    EmptyRequest partialMessage = null;
                    EmptyRequest parsedMessage;
                    try {
                        try {
                            if (false) {
                                throw (e.m.a.f.a.i_2) null;
                            }
                            parsedMessage = EmptyRequest.parser.b(input, extensionRegistry);
                        } catch (e.m.a.f.a.i_2 ex) {
                            partialMessage = (EmptyRequest) ex.a;
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (partialMessage != null) {
                            mergeFromMessage(partialMessage);
                        }
                        throw ex;
                    }
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * A non-default request contributes only its unknown fields.
             */
            public Builder mergeFromMessage(EmptyRequest other) {
                if (other == EmptyRequest.defaultInstance) {
                    return this;
                }
                f(other.unknownFields);
                return this;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFromMessage(a());
                return builder;
            }

            @Override
            public w b_5() {
                EmptyRequest result = a();
                if (!result.isInitialized()) {
                    throw a.b.a.h.a.a_2.a_3.b(result);
                }
                return result;
            }

            public Builder(e.m.a.f.a.f_2.c_2 parent) {
                super(parent);
                EmptyRequest defaultInstance = EmptyRequest.defaultInstance;
            }

            @Override
            public a.b.a.h.a.a_2.a_3 a_7(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w.a_2 a(a.b.a.h.a.f_2 input, a.b.a.h.a.k_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public w a_6() {
                return a();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Builds from this builder through the EmptyRequest constructor that takes the
             * builder's unknown fields.
             */
            @Override
            public EmptyRequest a() {
                EmptyRequest result = new EmptyRequest(this);
                l();
                return result;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Maps numbers to device types, and the numbers are not contiguous: 0, 1 and then 10001. The
     * first constructor argument is ignored, and only the second is stored in value.
     */
    public enum DeviceType implements c0 {
        /**
         * <code>EDDT_manufatureSvr = 0;</code>
         */
        EDDT_manufatureSvr(0, 0),
        /**
         * <code>EDDT_wxWristBand = 1;</code>
         */
        EDDT_wxWristBand(1, 1),
        /**
         * <code>EDDT_wxDeviceHtmlChatView = 10001;</code>
         */
        EDDT_wxDeviceHtmlChatView(2, 10001);

        /**
         * The number written and sized for field 3 of PushMessage and DataRequest.
         */
        public final int value;

        static {
            values();
        }

        private DeviceType(int index, int value) {
            this.value = value;
        }

        /**
         * Returns null for any unlisted number, for example 2. The parsers then store that number
         * as an unknown field.
         */
        public static DeviceType forNumber(int value) {
            switch (value) {
                case 0:
                    return EDDT_manufatureSvr;
                case 1:
                    return EDDT_wxWristBand;
                case 10001:
                    return EDDT_wxDeviceHtmlChatView;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Numbers run from 1 to 7 with no constant for 0, so DeviceInitInfo starts from EPT_ios (1),
     * and a parsed 0 is kept as an unknown field.
     */
    public enum PlatformType implements c0 {
        /**
         * <code>EPT_ios = 1;</code>
         */
        EPT_ios(0, 1),
        /**
         * <code>EPT_andriod = 2;</code>
         */
        EPT_andriod(1, 2),
        /**
         * <code>EPT_wp = 3;</code>
         */
        EPT_wp(2, 3),
        /**
         * <code>EPT_s60v3 = 4;</code>
         */
        EPT_s60v3(3, 4),
        /**
         * <code>EPT_s60v5 = 5;</code>
         */
        EPT_s60v5(4, 5),
        /**
         * <code>EPT_s40 = 6;</code>
         */
        EPT_s40(5, 6),
        /**
         * <code>EPT_bb = 7;</code>
         */
        EPT_bb(6, 7);

        /**
         * The number written and sized for DeviceInitInfo field 12.
         */
        public final int value;

        static {
            values();
        }

        private PlatformType(int index, int value) {
            this.value = value;
        }

        /**
         * Returns null for 0 and for anything above 7, which DeviceInitInfo's parser keeps as
         * unknown field 12.
         */
        public static PlatformType forNumber(int value) {
            switch (value) {
                case 1:
                    return EPT_ios;
                case 2:
                    return EPT_andriod;
                case 3:
                    return EPT_wp;
                case 4:
                    return EPT_s60v3;
                case 5:
                    return EPT_s60v5;
                case 6:
                    return EPT_s40;
                case 7:
                    return EPT_bb;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Two constants numbered 1 and 2, with no forNumber. DeviceInitInfo's parser maps the numbers
     * itself, so a new constant must also be added to the field-5 case there.
     */
    public enum InitScene implements c0 {
        /**
         * <code>EIS_deviceChat = 1;</code>
         */
        EIS_deviceChat(0, 1),
        /**
         * <code>EIS_autoSync = 2;</code>
         */
        EIS_autoSync(1, 2);

        /**
         * The number written and sized for DeviceInitInfo field 5.
         */
        public final int value;

        static {
            values();
        }

        /**
         * The index argument is ignored, and only the number is kept.
         */
        private InitScene(int index, int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }
}
