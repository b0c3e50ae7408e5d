/*
 * Parses an FLV stream as a four-state machine driven by read. State 1 reads the 9-byte file
 * header and creates audio and video track readers from its flags; state 2 skips bytes; state 3
 * reads an 11-byte tag header; state 4 hands the tag payload to the matching reader or skips it.
 * init must run before read, which checks for the output it stores. Script data tags can supply a
 * duration and keyframe table that become a seekable map; otherwise the first media tag publishes
 * an unseekable one.
 */
package app.core;

import java.util.List;

public final class FlvExtractor implements Extractor {
    public final ScriptTagPayloadReader metadataReader;
    public ExtractorOutput output;
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray headerBuffer = new ParsableByteArray(9);
    public final ParsableByteArray tagHeaderBuffer = new ParsableByteArray(11);
    public final ParsableByteArray payloadBuffer = new ParsableByteArray();
    /**
     * 1 is the file header, 2 skips remainingBytes, 3 is a tag header and 4 is a tag payload; seek
     * sets it back to 1 or 3.
     */
    public int parseState = 1;
    public int remainingBytes;
    /**
     * Set once a seek map has gone to the output; after that, script tags are no longer parsed and
     * no second map is sent.
     */
    public boolean outputSent;
    /**
     * Added to each tag time once started is true, so streams without a known duration begin at
     * zero.
     */
    public long startTimestamp;
    public boolean started;
    public AudioTagReader audioReader;
    public VideoTagReader videoReader;
    public int tagType;
    public int tagDataSize;
    public long tagTimestamp;

    public FlvExtractor() {
        ScriptDataReader scriptDataReader = new ScriptDataReader();
        ScriptTagPayloadReader scriptTagPayloadReader = new ScriptTagPayloadReader(scriptDataReader);
        // Duration starts at the unset marker and the keyframe tables start empty, which read
        // treats as no metadata until a script tag fills them.
        scriptTagPayloadReader.durationUs = -9223372036854775807L;
        scriptTagPayloadReader.keyframeTimesUs = new long[0];
        scriptTagPayloadReader.keyframePositions = new long[0];
        this.metadataReader = scriptTagPayloadReader;
    }

    /**
     * Reads the whole current tag into one reusable buffer, growing it to the larger of double its
     * size and the tag size. Example: an empty buffer and a 300-byte tag give 300, then a 500-byte
     * tag gives 600. The limit is then set so readers see only this tag.
     */
    public final ParsableByteArray readTagPayload(ExtractorInput extractorInput) {
        int size = this.tagDataSize;
        ParsableByteArray parsableByteArray = this.payloadBuffer;
        byte[] data = parsableByteArray.data;
        if (size > data.length) {
            int length = data.length;
            parsableByteArray.reset(0, new byte[Math.max(length + length, size)]);
        } else {
            parsableByteArray.setPosition(0);
        }
        parsableByteArray.setLimit(this.tagDataSize);
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        defaultExtractorInput.readFully(parsableByteArray.data, 0, this.tagDataSize, false);
        return parsableByteArray;
    }

    @Override
    public final List getEmptyTrackList() {
        ListMarker listMarker = ListMarkers.marker;
        return EmptyLists.EMPTY;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws MediaParseException {
        LayoutUtil.checkNotNull(this.output);
        while (true) {
            int state = this.parseState;
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            throw new IllegalStateException();
                        }
                        ScriptTagPayloadReader scriptTagPayloadReader = this.metadataReader;
                        // Before the first sample, an unknown duration forces time 0; with a known
                        // duration the raw tag time is kept.
                        long timestamp = this.started ? this.startTimestamp + this.tagTimestamp : scriptTagPayloadReader.durationUs == -9223372036854775807L ? 0L : this.tagTimestamp;
                        int tagType = this.tagType;
                        boolean wasSampleOutput;
                        boolean consumed;
                        // A tag with a matching reader is consumed; any other tag payload is skipped.
                        tag: {
                            // In the FLV format, tag types 8, 9 and 18 are audio, video and script
                            // data.
                            if (tagType == 8) {
                                AudioTagReader audioTagReader = this.audioReader;
                                if (audioTagReader != null) {
                                    if (!this.outputSent) {
                                        this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
                                        this.outputSent = true;
                                    }
                                    ParsableByteArray payload = readTagPayload(extractorInput);
                                    audioTagReader.consumeHeader(payload);
                                    wasSampleOutput = audioTagReader.consumeBody(timestamp, payload);
                                    consumed = true;
                                    break tag;
                                }
                            } else if (tagType == 9) {
                                VideoTagReader videoTagReader = this.videoReader;
                                if (videoTagReader != null) {
                                    if (!this.outputSent) {
                                        this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
                                        this.outputSent = true;
                                    }
                                    ParsableByteArray payload = readTagPayload(extractorInput);
                                    // The video body is read only when the header step returns
                                    // true.
                                    wasSampleOutput = videoTagReader.consumeHeader(payload) && videoTagReader.consumeBody(timestamp, payload);
                                    consumed = true;
                                    break tag;
                                }
                            } else if (tagType == 18 && !this.outputSent) {
                                ParsableByteArray payload = readTagPayload(extractorInput);
                                scriptTagPayloadReader.parseTag(timestamp, payload);
                                long durationUs = scriptTagPayloadReader.durationUs;
                                if (durationUs != -9223372036854775807L) {
                                    this.output.seekMap(new ScriptSeekMap(durationUs, scriptTagPayloadReader.keyframePositions, scriptTagPayloadReader.keyframeTimesUs));
                                    this.outputSent = true;
                                }
                                wasSampleOutput = false;
                                consumed = true;
                                break tag;
                            }
                            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                            defaultExtractorInput.skipFully(this.tagDataSize);
                            wasSampleOutput = false;
                            consumed = false;
                        }
                        // The first tag that produced a sample fixes the offset. With no duration,
                        // a first tag at 5,000,000 µs gives -5,000,000, so a later tag at
                        // 5,020,000 µs maps to 20,000 µs.
                        if (!this.started && wasSampleOutput) {
                            this.started = true;
                            this.startTimestamp = scriptTagPayloadReader.durationUs == -9223372036854775807L ? -this.tagTimestamp : 0L;
                        }
                        // Every tag is followed by a 4-byte previous-tag-size field, which state 2
                        // skips.
                        this.remainingBytes = 4;
                        this.parseState = 2;
                        // Returning 0 gives the caller control after each consumed tag; skipped
                        // tags loop straight on to the next header.
                        if (consumed) {
                            return 0;
                        }
                    } else {
                        ParsableByteArray tagHeader = this.tagHeaderBuffer;
                        // A clean end of input before a tag header ends the stream with -1.
                        if (!extractorInput.readFully(tagHeader.data, 0, 11, true)) {
                            return -1;
                        }
                        tagHeader.setPosition(0);
                        this.tagType = tagHeader.readUnsignedByte();
                        this.tagDataSize = tagHeader.readUnsignedInt24();
                        this.tagTimestamp = tagHeader.readUnsignedInt24();
                        // Joins the 24-bit time with the extension byte as its top 8 bits and
                        // scales milliseconds to microseconds: a time field of 100 with extension
                        // 0 gives 100,000.
                        this.tagTimestamp = ((tagHeader.readUnsignedByte() << 24) | this.tagTimestamp) * 1000;
                        tagHeader.skipBytes(3);
                        this.parseState = 4;
                    }
                } else {
                    DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                    defaultExtractorInput.skipFully(this.remainingBytes);
                    this.remainingBytes = 0;
                    this.parseState = 3;
                }
            } else {
                ParsableByteArray header = this.headerBuffer;
                if (!extractorInput.readFully(header.data, 0, 9, true)) {
                    return -1;
                }
                header.setPosition(0);
                // Skips the signature and version to reach the flags byte, whose bit 0 marks video
                // and bit 2 marks audio.
                header.skipBytes(4);
                int flags = header.readUnsignedByte();
                boolean hasVideo = (flags & 1) != 0;
                boolean hasAudio = (flags & 4) != 0;
                if (hasAudio && this.audioReader == null) {
                    this.audioReader = new AudioTagReader(this.output.track(8, 1));
                }
                if (hasVideo && this.videoReader == null) {
                    this.videoReader = new VideoTagReader(this.output.track(9, 2));
                }
                this.output.endTracks();
                // The header's data offset counts the 9 bytes already read, and a 4-byte
                // previous-tag-size field follows it, so a standard offset of 9 leaves 4 bytes to
                // skip.
                this.remainingBytes = header.readInt() - 5;
                this.parseState = 2;
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts at the file header and clears started so times are rebased again;
        // any other position is taken as the start of a tag header.
        if (position == 0) {
            this.parseState = 1;
            this.started = false;
        } else {
            this.parseState = 3;
        }
        this.remainingBytes = 0;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        ParsableByteArray parsableByteArray = this.scratch;
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 3, false);
        parsableByteArray.setPosition(0);
        // Signature bytes "FLV"
        if (parsableByteArray.readUnsignedInt24() != 4607062) {
            return false;
        }
        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 2, false);
        parsableByteArray.setPosition(0);
        // Mask 250 keeps every flag bit except the video bit (1) and the audio bit (4), so only
        // those two may be set.
        if ((parsableByteArray.readUnsignedShort() & 250) != 0) {
            return false;
        }
        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
        parsableByteArray.setPosition(0);
        int dataOffset = parsableByteArray.readInt();
        // The data offset is measured from the stream start, so the peek position returns there
        // before advancing by it.
        extractorInput.resetPeekPosition();
        defaultExtractorInput.advancePeekPosition(dataOffset, false);
        defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
        parsableByteArray.setPosition(0);
        return parsableByteArray.readInt() == 0;
    }
}
