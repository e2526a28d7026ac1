/*
 * Bundles many unrelated helpers into one mutable object: the int kind set by the constructor
 * decides what the four untyped slots hold, and most methods cast those slots to the types their
 * kind stored, so a method called on a holder built for another kind can fail with a
 * ClassCastException. The methods fall into groups: crypto parameter and key builders with a
 * serialization registry, a WebSocket client handshake, camera zoom cropping and surface linking,
 * a database range filter with transaction completion, Flutter message channels, a topological
 * sort and a glyph table. State passes between methods only through the slots. Some flows need a
 * set order, such as setZoom before onCaptureCompleted or reset, and filling the slots before a
 * build method.
 */
package app.util;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import actor.ActorAction;
import actor.CompletionAction;
import actor.MessageConsumer;
import actor.UndeliveredHandler;

import aead.AesParameters;
import aead.AesVariant;
import aead.CtrHmacKey;
import aead.CtrHmacParameters;
import aead.CtrHmacVariant;
import aead.KeyParameters;
import aead.KeyVariant;

import binding.HandlerAdapter;

import bytes.ImmutableBytes;

import callbacks.MainCallback;

import cameracore.DynamicRangeSpec;
import cameracore.RequestCancelledError;
import cameracore.SurfaceRequestHandle;

import changes.ChangeAccumulator;

import channels.CallChannel;
import channels.CallCodec;
import channels.MessageFormat;
import channels.MessageHandler;
import channels.MessageSender;
import channels.ReplyAdapter;
import channels.ReplyHandler;
import channels.StandardFormat;

import characteristics.CharacteristicsReader;

import collection.CompactMap;
import collection.CompactSet;
import collection.LongArrayMap;

import completion.ResultCompleter;

import concurrent.FutureTask;

import connection.PendingWrite;

import consumers.ConsumerCallback;

import contexts.ContextKeys;

import coroutines.JobImpl;
import coroutines.Scope;
import coroutines.TaskJob;

import dart.DartChannelExecutor;

import database.DatabaseFailure;
import database.Reference;
import database.Snapshot;
import database.ValueListener;

import executors.ExecutorHelper;
import executors.SizedValue;

import filter.ChildFilter;
import filter.ChildSource;

import fontdata.FontMetadata;

import futures.CallbackRunner;
import futures.ChainedFuture;
import futures.FutureListener;

import glyphs.GlyphEntry;
import glyphs.GlyphTrie;

import guards.Guards;

import handlers.CallHandlerAdapter;

import indexing.IndexedNodeFilter;

import injection.FlutterServices;

import io.flutter.embedding.engine.FlutterJNI;

import listeners.WriteListener;

import lookup.Descriptor;

import mac.MacHashType;
import mac.MacParameters;
import mac.MacVariant;

import options.RequestOptionsBuilder;

import pool.ObjectPool;
import pool.PoolEntry;

import processing.DefaultProcessor;
import processing.EdgeOutput;
import processing.EdgeSurfaceHolder;
import processing.OutputEdge;
import processing.ProcessorBase;
import processing.SurfaceOutputTransform;

import propagation.FuturePropagation;

import query.QueryDescriptor;
import query.QueryOptions;

import queues.QueueFactory;

import registry.KeyParserSpec;
import registry.KeySerializerSpec;
import registry.ParametersParserSpec;
import registry.ParametersSerializerSpec;
import registry.ParserKey;
import registry.SerializationRegistry;
import registry.SerializerKey;
import registry.ThreadChecks;

import repo.ListenerRegistration;
import repo.PendingTransaction;
import repo.TransactionCallback;
import repo.TransactionRunner;
import repo.TransactionState;
import repo.WriteOperation;

import scheduling.MainThreadExecutor;

import semantics.AccessibilityHandler;

import shared.StringHelper;
import shared.TaskQueueHandle;

import snapshot.ChildName;
import snapshot.EmptyTreeNode;
import snapshot.IndexedTreeNode;
import snapshot.NamedEntry;
import snapshot.NodeIndex;
import snapshot.TreeNode;

import tasks.TaskRunnable;

import trees.QueueTree;

import websocket.HandshakeException;

import java.io.Serializable;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * The overridden methods split by kind: the zoom methods use the kind-0 characteristics holder,
 * onSurfaceAvailable and onError use kind 1, onResult uses the transaction kinds, and the
 * child-filter methods use kind 21, so an instance only answers the calls that match how it was
 * built.
 */
public final class MultiTypeHolder implements ZoomHandler, FutureListener, PendingWrite, ChildFilter {

    public static MultiTypeHolder instance;

    // the meaning of the four slots below depends on kind
    public int kind;
    /**
     * Slots are never checked against kind, and a method learns their types only through its
     * casts. For the registry kind 15, primary, secondary, tertiary and quaternary hold key
     * serializers, key parsers, parameters serializers and parameters parsers, and each register
     * method works on exactly one of them.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Gives kind 12, whose branch sets every slot to null, so a build method such as
     * buildCameraConfig called before any slot is set reports every required property as missing.
     */
    public MultiTypeHolder() {
        this(12);
    }

    /**
     * Preallocates the containers or default variant each kind needs and then returns; kinds with
     * no case keep Java's null defaults. For kinds 13, 14 and 16 only quaternary is preset,
     * holding the AES, key or MAC default variant, so the matching build method cannot fail with
     * "Variant is not set" unless that slot is later cleared. Kind 11 builds a main-looper Handler
     * whose callback is a MainCallback given this holder.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.primary = new ObjectPool(256, 0);
                this.secondary = new ObjectPool(256, 0);
                this.tertiary = new ObjectPool(256, 0);
                this.quaternary = new PoolEntry[32];
                return;
            case 5:
                this.primary = new ObjectPool(10, 1);
                this.secondary = new CompactMap();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                return;
            case 9:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                return;
            case 10:
                this.primary = new CompactSet();
                this.secondary = new SparseArray();
                this.tertiary = new LongArrayMap();
                this.quaternary = new CompactSet();
                return;
            case 11:
                this.primary = new Object();
                this.secondary = new Handler(Looper.getMainLooper(), new MainCallback(this));
                return;
            case 12:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = null;
                return;
            case 13:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = AesVariant.DEFAULT;
                return;
            case 14:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = KeyVariant.DEFAULT;
                return;
            case 15:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                this.quaternary = new HashMap();
                return;
            case 16:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = MacVariant.DEFAULT;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 keeps a camera characteristics reader in primary for getMaxZoom and setZoom. The crop
     * region in secondary, the awaited region in tertiary and the completer in quaternary all
     * start null, so no capture completion is pending until setZoom stores one.
     */
    public MultiTypeHolder(CharacteristicsReader primary) {
        this.kind = 0;
        this.secondary = null;
        this.tertiary = null;
        this.primary = primary;
    }

    /**
     * Serves the transaction kinds that onResult handles. The runner goes into quaternary because
     * every onResult branch reads it there, while primary holds the write path. For kind 18,
     * secondary is the node to remember and tertiary a WriteListener. For kind 19, secondary maps
     * child paths to nodes. For any other kind, secondary is the list of pending transactions and
     * tertiary a second runner.
     */
    public MultiTypeHolder(TransactionRunner transactionRunner, WriteOperation writeOperation, Object o, Object o1, int kind) {
        this.kind = kind;
        this.quaternary = transactionRunner;
        this.primary = writeOperation;
        this.secondary = o;
        this.tertiary = o1;
    }

    public MultiTypeHolder(Object o, Object o1, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.primary = o;
        this.secondary = o1;
        this.tertiary = o2;
        this.quaternary = o3;
    }

    /**
     * Delegates to kind 13, so the only preset slot is quaternary with the default AES variant
     * used by buildAesParams.
     */
    public MultiTypeHolder(Object o) {
        this(13);
    }

    /**
     * Kind 27 message channel: primary is the sender, secondary the channel name and tertiary the
     * message format. Quaternary is null, so setMessageHandler takes the registration path without
     * a task queue.
     */
    public MultiTypeHolder(MessageSender primary, String secondary, MessageFormat tertiary) {
        this(primary, secondary, tertiary, null, 27);
    }

    /**
     * Kind 2 copies the config's fields a, b, c and d into the slots in the same order that
     * buildCameraConfig reads them back (size, dynamic range, frame-rate range, last field), so
     * buildCameraConfig passes the same four values to the constructor when nothing is changed.
     */
    public MultiTypeHolder(androidx.camera.core.impl.f_2 config) {
        this.kind = 2;
        this.primary = config.a;
        this.secondary = config.b;
        this.tertiary = config.c;
        this.quaternary = config.d;
    }

    public MultiTypeHolder(androidx.camera.core.impl.f_2 config, int unused) {
        this(config);
    }

    /**
     * Kind 3: primary is the processor that startAsync works on, and secondary is the processing
     * resolution that linkConsumer passes on only when the parent edge uses a transform.
     */
    public MultiTypeHolder(androidx.camera.core.impl.w_2 processingResolution, ProcessorBase processor) {
        this.kind = 3;
        this.secondary = processingResolution;
        this.primary = processor;
    }

    /**
     * Kind 1: primary is the surface future that onSurfaceAvailable propagates, quaternary the
     * completer that onSurfaceAvailable and onError settle, and secondary the label used in the
     * cancellation message.
     */
    public MultiTypeHolder(SurfaceRequestHandle request, FutureTask value, ResultCompleter callback, String debugString) {
        this.kind = 1;
        this.tertiary = request;
        this.primary = value;
        this.quaternary = callback;
        this.secondary = debugString;
    }

    /**
     * Delegates to kind 16, presetting only the default MAC variant in quaternary for
     * buildHkdfParams.
     */
    public MultiTypeHolder(ParameterSource source) {
        this(16);
    }

    /**
     * Kind 8 builds a glyph table. Each metadata entry's code point goes into a char array with
     * two cells per entry, because Character.toChars writes one char for a code point below
     * U+10000 and a surrogate pair above it. With three entries the array has six chars and entry
     * 1 writes at offset 2; a one-char code point leaves its second cell as the zero char.
     */
    public MultiTypeHolder(Typeface typeface, FontMetadata metadata) {
        this.kind = 8;
        this.quaternary = typeface;
        this.primary = metadata;

        this.tertiary = new GlyphTrie(1024);
        char[] chars = new char[((FontMetadata) this.primary).listLength() * 2];
        this.secondary = chars;

        int count = ((FontMetadata) this.primary).listLength();
        for (int index = 0; index < count; ++index) {

            GlyphEntry entry = new GlyphEntry(this, index);
            Character.toChars(entry.codepoint(), chars, index * 2);

            // each glyph is registered in the trie under its code point sequence
            Guards.checkArgument("invalid metadata codepoint length", entry.length() > 0);
            ((GlyphTrie) this.tertiary).put(entry, 0, entry.length() - 1);
        }
    }

    /**
     * Kind 21 is a range filter over an index. Primary wraps the index in the delegate filter,
     * secondary is the index used for comparisons, and tertiary and quaternary are the lower and
     * upper bounds that isInRange tests, both inclusive.
     */
    public MultiTypeHolder(QueryOptions filter) {
        this.kind = 21;

        NodeIndex index1;
        this.primary = new IndexedNodeFilter(index1 = filter.index, 0);
        this.secondary = index1;


        NamedEntry start;
        // A query without a start takes NamedEntry.MIN as its lower bound, and one without an end
        // takes the index's maxPost as its upper bound.
        if (filter.hasStart()) {
            ChildName startKey = filter.startName();
            start = filter.index.makePost(startKey, filter.startValue());
        } else {
            start = NamedEntry.MIN;
        }
        this.tertiary = start;


        NamedEntry quaternary1;
        if (filter.hasEnd()) {
            ChildName endKey = filter.endName();
            quaternary1 = filter.index.makePost(endKey, filter.endValue());
        } else {
            quaternary1 = filter.index.maxPost();
        }
        this.quaternary = quaternary1;
    }

    /**
     * Kind 25 listens on the "flutter/processtext" method channel. The CallHandlerAdapter built
     * with this holder is both kept in quaternary and installed as the channel's call handler, and
     * secondary keeps the package manager.
     */
    public MultiTypeHolder(DartChannelExecutor dartExecutor, PackageManager packageManager) {
        this.kind = 25;
        CallHandlerAdapter handler = new CallHandlerAdapter(7, this);
        this.quaternary = handler;
        this.secondary = packageManager;

        CallChannel processTextChannel = new CallChannel(dartExecutor, "flutter/processtext", CallCodec.INSTANCE, null);
        this.primary = processTextChannel;
        processTextChannel.setCallHandler(handler);
    }

    public MultiTypeHolder(StringHelper helper) {
        this(14);
    }

    /**
     * Kind 26 stores label, options, detail and descriptor, with detail in quaternary and
     * descriptor in tertiary, the reverse of the parameter order.
     */
    public MultiTypeHolder(String label, String[] options, String detail, Descriptor descriptor) {
        this.kind = 26;

        this.primary = label;
        this.secondary = options;
        this.quaternary = detail;
        this.tertiary = descriptor;
    }

    /**
     * Kind 22 sets up a WebSocket client handshake: primary is the server URI, secondary the
     * optional subprotocol (null here), quaternary the extra headers and tertiary the
     * Sec-WebSocket-Key that buildHandshake sends.
     */
    public MultiTypeHolder(URI resource, HashMap cookie) {
        this.kind = 22;
        this.tertiary = null;

        this.primary = resource;
        this.secondary = null;
        this.quaternary = cookie;

        byte[] random = new byte[16];
        for (int i = 0, l = random.length; i < l; i++) {
            // Each value is Math.random scaled, truncated to an int and then narrowed to a byte,
            // so values above 127 become negative bytes; the sign has no effect on the Base64 text
            // built from them.
            int r = (int) (Math.random() * 255 + 0);
            random[i] = (byte) r;
        }
        // Sixteen bytes encode to 24 Base64 characters, the last two being "=" padding, with no
        // line break added.
        this.tertiary = Base64.encodeToString(random, 2); // == Base64.NO_WRAP
    }

    /**
     * Kind 23 wires accessibility: an inner kind-27 holder carries the "flutter/accessibility"
     * channel with the standard format and receives the AccessibilityHandler, which is built with
     * this outer holder. Secondary keeps FlutterJNI for the two dispatchSemanticsAction overloads.
     */
    public MultiTypeHolder(DartChannelExecutor channel, FlutterJNI flutterJNI) {
        this.kind = 23;

        AccessibilityHandler handler;
        this.quaternary = handler = new AccessibilityHandler(this);
        MultiTypeHolder accessibilityChannel = new MultiTypeHolder(channel, "flutter/accessibility", StandardFormat.INSTANCE);
        this.primary = accessibilityChannel;
        // The inner holder has no task queue in quaternary, so the handler is registered directly
        // on the channel.
        accessibilityChannel.setMessageHandler(handler);
        this.secondary = flutterJNI;
    }

    /**
     * Kind 24 listens on "flutter/deferredcomponent" through a CallHandlerAdapter built with this
     * holder; tertiary starts as an empty map and secondary as null.
     */
    public MultiTypeHolder(DartChannelExecutor channel) {
        this.kind = 24;
        CallHandlerAdapter handler = new CallHandlerAdapter(1, this);
        this.quaternary = handler;

        CallChannel deferredChannel = new CallChannel(channel, "flutter/deferredcomponent", CallCodec.INSTANCE, null);
        this.primary = deferredChannel;

        deferredChannel.setCallHandler(handler);
        FlutterServices.instance();
        this.secondary = null;
        this.tertiary = new HashMap();
    }

    /**
     * Kind 6 sets up an actor: primary is the scope, secondary the handler for undelivered
     * messages, tertiary a queue created with capacity Integer.MAX_VALUE and quaternary a
     * SizedValue.
     */
    public MultiTypeHolder(Scope job, MessageConsumer consumerOfNodes, UndeliveredHandler orphanedConsumer) {
        ActorAction protocol = ActorAction.INSTANCE;
        this.kind = 6;

        this.primary = job;
        this.secondary = orphanedConsumer;
        this.tertiary = QueueFactory.create(Integer.MAX_VALUE, null, 6);
        this.quaternary = new SizedValue();

        // The scope's context may hold no job. A CompletionAction holding the consumer and this
        // holder is attached to the job's completion only when a job is found, so a scope without
        // a job gets no completion hook.
        TaskJob handle = (TaskJob) ((Scope) this.primary).getContext().get(ContextKeys.JOB);
        if (handle != null) {
            CompletionAction consumer = new CompletionAction(consumerOfNodes, this, protocol, 0);
            ((JobImpl) handle).onCompletion(false, true, consumer);
        }
    }

    /**
     * Copies each of the registry's four maps into a new HashMap, so registrations made through
     * this holder change only the copies and not the source registry's maps.
     */
    public MultiTypeHolder(SerializationRegistry duplicate) {
        this.kind = 15;

        this.primary = new HashMap(duplicate.keySerializers);
        this.secondary = new HashMap(duplicate.keyParsers);
        this.tertiary = new HashMap(duplicate.parametersSerializers);
        this.quaternary = new HashMap(duplicate.parametersParsers);
    }

    /**
     * Header names must already be lower-case in the map, and values are compared exactly: upgrade
     * must be "websocket" and connection "upgrade", so a value such as "Websocket" fails. Upgrade
     * is checked first, so when both headers are wrong the message names Upgrade.
     */
    public static void validateUpgradeHeaders(HashMap headerFields) {

        if (!"websocket".equals(headerFields.get("upgrade"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }

        if (!"upgrade".equals(headerFields.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    public static void checkHandshakeStatus(String statusLine) {
        // the status code sits at characters 9-11 of the status line
        int statusCode = Integer.parseInt(statusLine.substring(9, 12));
        // For the line "HTTP/1.1 101 Switching Protocols" the substring is "101" and the method
        // returns. Codes 407 and 404 get their own messages and any other code gets the generic
        // one. A line shorter than twelve characters, or with non-digits there, throws from
        // substring or parseInt instead of HandshakeException.
        if (statusCode == 407) {
            throw new HandshakeException("connection failed: proxy authentication not supported");
        }
        if (statusCode == 404) {
            throw new HandshakeException("connection failed: 404 not found");
        }
        if (statusCode != 101) {
            throw new HandshakeException("connection failed: unknown status code " + statusCode);
        }
    }

    /**
     * Registers a key parser in secondary under its serialization type and identifier. Registering
     * an equal parser again does nothing; registering a different one throws. Equality is tested
     * in both directions, so an equals that is not symmetric cannot let a differing parser
     * through.
     */
    public final void registerParser(KeyParserSpec byteAeadParser) throws GeneralSecurityException {
        ParserKey identifier = new ParserKey(byteAeadParser.serializationType, byteAeadParser.identifier);
        if (((Map) this.secondary).containsKey(identifier)) {
            KeyParserSpec existingAeadParser = (KeyParserSpec) ((Map) this.secondary).get(identifier);
            if (!existingAeadParser.equals(byteAeadParser) || !byteAeadParser.equals(existingAeadParser)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: " + identifier);
            }
        } else {
            ((Map) this.secondary).put(identifier, byteAeadParser);
        }
    }

    /**
     * Applies the same rule to key serializers in primary, keyed by object type and serialization
     * type, so each pair holds at most one serializer.
     */
    public final void registerSerializer(KeySerializerSpec byteAeadSerializer) throws GeneralSecurityException {
        SerializerKey identifier = new SerializerKey(byteAeadSerializer.objectType, byteAeadSerializer.serializationType);
        if (((Map) this.primary).containsKey(identifier)) {
            KeySerializerSpec existingAeadSerializer = (KeySerializerSpec) ((Map) this.primary).get(identifier);
            if (!existingAeadSerializer.equals(byteAeadSerializer) || !byteAeadSerializer.equals(existingAeadSerializer)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: " + identifier);
            }
        } else {
            ((Map) this.primary).put(identifier, byteAeadSerializer);
        }
    }

    /**
     * Parameters parsers live in quaternary, a separate map from key parsers, so a key parser and
     * a parameters parser with the same identifier do not collide.
     */
    public final void registerParserForType(ParametersParserSpec aeadParser) throws GeneralSecurityException {
        ParserKey identifier = new ParserKey(aeadParser.serializationType, aeadParser.identifier);
        if (((Map) this.quaternary).containsKey(identifier)) {
            ParametersParserSpec existingAeadParser = (ParametersParserSpec) ((Map) this.quaternary).get(identifier);
            if (!existingAeadParser.equals(aeadParser) || !aeadParser.equals(existingAeadParser)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: " + identifier);
            }
        } else {
            ((Map) this.quaternary).put(identifier, aeadParser);
        }
    }

    /**
     * Parameters serializers live in tertiary; a repeated pair with an equal serializer is
     * accepted silently.
     */
    public final void registerSerializerForType(ParametersSerializerSpec aeadSerializer) throws GeneralSecurityException {
        SerializerKey identifier = new SerializerKey(aeadSerializer.objectType, aeadSerializer.serializationType);
        if (((Map) this.tertiary).containsKey(identifier)) {
            ParametersSerializerSpec existingAeadSerializer = (ParametersSerializerSpec) ((Map) this.tertiary).get(identifier);
            if (!existingAeadSerializer.equals(aeadSerializer) || !aeadSerializer.equals(existingAeadSerializer)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: " + identifier);
            }
        } else {
            ((Map) this.tertiary).put(identifier, aeadSerializer);
        }
    }

    /**
     * Kind 3. getAndSet(true) lets only the first call queue the processor task, so repeated calls
     * do not run it twice; the main-thread TaskRunnable is posted on every call.
     */
    public final void startAsync() {

        DefaultProcessor surfaceTexture = (DefaultProcessor) this.primary;
        if (!surfaceTexture.released.getAndSet(true)) {
            surfaceTexture.runOnProcessor(new TaskRunnable(13, surfaceTexture), new CleanupAction(2));
        }
        ExecutorHelper.mainThread().execute(new TaskRunnable(16, this));
    }

    /**
     * Kind 27. The message is encoded with the format in tertiary and sent on the channel name in
     * secondary. A non-null reply handler is wrapped in a ReplyAdapter together with this holder;
     * a null one is passed on as null.
     */
    public final void sendMessage(Object message, ReplyHandler reply) {
        ((MessageSender) this.primary).send((String) this.secondary, ((MessageFormat) this.tertiary).encode(message), reply == null ? null : new ReplyAdapter(this, reply));
    }

    /**
     * A task queue in quaternary selects the queued registration; otherwise the handler is
     * registered directly. Either way a non-null handler is wrapped in a HandlerAdapter with this
     * holder and a null handler is passed on as null.
     */
    public final void setMessageHandler(MessageHandler handler) {
        TaskQueueHandle workerExecutor = (TaskQueueHandle) this.quaternary;
        HandlerAdapter taskQueue = null;
        if (workerExecutor != null) {
            ((MessageSender) this.primary).setMessageHandlerOnQueue((String) this.secondary, handler != null ? new HandlerAdapter(this, handler) : taskQueue, workerExecutor);
        } else {
            ((MessageSender) this.primary).setMessageHandler((String) this.secondary, handler != null ? new HandlerAdapter(this, handler) : taskQueue);
        }
    }

    /**
     * Kind 0. Completes the completer stored by setZoom only when the result's request carries the
     * crop region that setZoom computed. Results with another region or no request leave it
     * pending. Clearing both slots afterwards ensures it completes only once.
     */
    @Override
    public final void onCaptureCompleted(TotalCaptureResult result) {
        if ((ResultCompleter) this.quaternary != null) {
            CaptureRequest request = result.getRequest();
            Rect cropRegion;
            if (request == null) {
                cropRegion = null;
            } else {
                cropRegion = request.get(CaptureRequest.SCALER_CROP_REGION);
            }

            Rect pendingRegion = (Rect) this.tertiary;
            if (pendingRegion != null && pendingRegion.equals(cropRegion)) {
                ((ResultCompleter) this.quaternary).set(null);
                this.quaternary = null;
                this.tertiary = null;
            }
        }
    }

    /**
     * Kind 21: returns the IndexedNodeFilter built over the query's index.
     */
    @Override
    public final IndexedNodeFilter getDelegate() {
        return (IndexedNodeFilter) this.primary;
    }

    /**
     * Dispatches on kind: 18 finishes an onDisconnect set, 19 an onDisconnect update, and any
     * other kind a batch of transactions at the path in primary. In every branch errorFromCodes
     * yields null on success, and warnIfFailed is called before any state changes.
     */
    @Override
    public final void onResult(String errorCode, String errorMessage) {
        switch (this.kind) {
            case 18:
                DatabaseFailure setError = TransactionRunner.errorFromCodes(errorCode, errorMessage);
                TransactionRunner.warnIfFailed((TransactionRunner) this.quaternary, "onDisconnect().setValue", (WriteOperation) this.primary, setError);
                // The node is remembered in the onDisconnect tree only on success, while the
                // listener in tertiary is called in both cases with the error or null.
                if (setError == null) {
                    ((TransactionRunner) this.quaternary).onDisconnectTree.remember((WriteOperation) this.primary, (TreeNode) this.secondary);
                }

                TransactionRunner setRunner = (TransactionRunner) this.quaternary;
                WriteListener setListener = (WriteListener) this.tertiary;
                setRunner.callOnComplete(setListener, setError, (WriteOperation) this.primary);
                break;
            case 19:
                DatabaseFailure updateError = TransactionRunner.errorFromCodes(errorCode, errorMessage);
                TransactionRunner.warnIfFailed((TransactionRunner) this.quaternary, "onDisconnect().updateChildren", (WriteOperation) this.primary, updateError);
                if (updateError == null) {
                    // Each key is combined with the base path in primary through child before its
                    // node is remembered, so each updated child is recorded under its own path.
                    Iterator entries = ((Map) this.secondary).entrySet().iterator();

                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        ((TransactionRunner) this.quaternary).onDisconnectTree.remember(((WriteOperation) this.primary).child((WriteOperation) entry.getKey()), (TreeNode) entry.getValue());
                    }
                }

                ((TransactionRunner) this.quaternary).callOnComplete((WriteListener) this.tertiary, updateError, (WriteOperation) this.primary);
                break;
            default:
                DatabaseFailure error = TransactionRunner.errorFromCodes(errorCode, errorMessage);
                TransactionRunner.warnIfFailed((TransactionRunner) this.quaternary, "Transaction", (WriteOperation) this.primary, error);
                // On success each transaction is marked completed, its write is acknowledged in
                // the sync tree, a callback with a snapshot of its resolved node is queued, and
                // its value listener's registration at its path is removed.
                ArrayList events = new ArrayList();
                if (error == null) {
                    ArrayList callbacks = new ArrayList();
                    for (PendingTransaction transaction : (List<PendingTransaction>) this.secondary) {
                        transaction.status = TransactionState.COMPLETED;
                        TransactionRunner runner = (TransactionRunner) this.quaternary;
                        events.addAll(runner.syncTree.ackWrite(transaction.writeId, false, false, runner.clock));
                        TreeNode resolved = transaction.resolvedNode;
                        TransactionRunner eventRunner = (TransactionRunner) this.tertiary;
                        WriteOperation path;
                        Reference reference = new Reference(eventRunner, path = transaction.path);
                        IndexedTreeNode indexed = IndexedTreeNode.of(resolved);
                        Snapshot snapshot = new Snapshot(reference, indexed);
                        callbacks.add(new TransactionCallback(this, transaction, snapshot, 1));
                        TransactionRunner owner = (TransactionRunner) this.quaternary;
                        QueryDescriptor querySpec = QueryDescriptor.atPath(path);
                        ValueListener listener = transaction.listener;
                        owner.removeRegistration(new ListenerRegistration(owner, listener, querySpec));
                    }

                    // The subtree at the path is pruned first, then the whole queue tree, before
                    // sendReady runs. Sync events are posted through the runner in tertiary before
                    // any transaction callback is posted through the one in quaternary.
                    TransactionRunner pruner = (TransactionRunner) this.quaternary;
                    pruner.pruneCompleted(pruner.queueTree.subTree((WriteOperation) this.primary));
                    TransactionRunner sender = (TransactionRunner) this.quaternary;
                    QueueTree queue = sender.queueTree;
                    sender.pruneCompleted(queue);
                    sender.sendReady(queue);
                    ((TransactionRunner) this.tertiary).postEvents(events);
                    for (int index = 0; index < callbacks.size(); index++) {
                        ((TransactionRunner) this.quaternary).postEvent((Runnable) callbacks.get(index));
                    }
                } else {
                    // Error code -1 puts each transaction back to RUN, or to NEEDS_ABORT if it was
                    // SENT_NEEDS_ABORT. Any other error marks all of them NEEDS_ABORT with the
                    // error as reason. Both cases then rerun the transactions at the path.
                    if (error.code == -1) {
                        Iterator retried = ((List) this.secondary).iterator();

                        while (retried.hasNext()) {
                            PendingTransaction transaction = (PendingTransaction) retried.next();
                            transaction.status = transaction.status == TransactionState.SENT_NEEDS_ABORT ? TransactionState.NEEDS_ABORT : TransactionState.RUN;
                        }
                    } else {
                        Iterator aborted = ((List) this.secondary).iterator();

                        while (aborted.hasNext()) {
                            PendingTransaction transaction = (PendingTransaction) aborted.next();
                            transaction.status = TransactionState.NEEDS_ABORT;
                            transaction.abortReason = error;
                        }
                    }

                    ((TransactionRunner) this.quaternary).rerunTransactions((WriteOperation) this.primary);
                }
                break;
        }

    }

    /**
     * Kind 1. Passes the outcome of the surface future in primary on to the completer in
     * quaternary, using the direct executor.
     */
    @Override
    public final void onSurfaceAvailable(Object result) {
        Surface surface = (Surface) result;
        FuturePropagation.propagate(true, (FutureTask) this.primary, (ResultCompleter) this.quaternary, ExecutorHelper.direct());
    }

    /**
     * Reports the sensor's maximum digital zoom. It returns 1.0 when the characteristic is absent
     * and raises any value below 1.0 to 1.0, so it is never below getMinZoom; a value of 4.0 is
     * returned as is.
     */
    @Override
    public final float getMaxZoom() {
        Float maxZoom = (Float) ((CharacteristicsReader) this.primary).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0F;
        } else {
            return maxZoom < 1.0F ? 1.0F : maxZoom;
        }
    }

    /**
     * Adds the crop region last set by setZoom. Before any zoom, or after reset, secondary is null
     * and the builder is left unchanged.
     */
    @Override
    public final void applyCropRegion(RequestOptionsBuilder builder) {
        Rect cropRegion = (Rect) this.secondary;
        if (cropRegion != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
    }

    /**
     * Reports support for every call, with no characteristic check.
     */
    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * Kind 21: returns the index whose ordering isInRange and commitMetadata use.
     */
    @Override
    public final NodeIndex getIndex() {
        return (NodeIndex) this.secondary;
    }

    /**
     * Computes a crop rectangle centred on the active array: each side is divided by the ratio and
     * the leftover space is split evenly on both sides. A 4000 by 3000 array at ratio 2.0 gives a
     * 2000 by 1500 crop with left 1000 and top 750, so Rect(1000, 750, 3000, 2250); the int casts
     * drop fractions.
     */
    @Override
    public final void setZoom(float ratio, ResultCompleter completer) {
        Rect sensorRect = (Rect) ((CharacteristicsReader) this.primary).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        float width = sensorRect.width();
        float height = sensorRect.height();
        float cropWidth = width / ratio;
        float cropHeight = height / ratio;
        float left = (width - cropWidth) / 2.0F;
        float top = (height - cropHeight) / 2.0F;
        this.secondary = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
        ResultCompleter previous = (ResultCompleter) this.quaternary;
        // A completer still waiting from an earlier zoom is failed before being replaced. Tertiary
        // then holds the new region, which onCaptureCompleted waits for.
        if (previous != null) {
            previous.setException(new androidx.camera.core.impl.s_2("There is a new zoomRatio being set", 0));
        }

        this.tertiary = (Rect) this.secondary;
        this.quaternary = completer;
    }

    /**
     * The minimum is fixed at 1.0, the same floor getMaxZoom applies.
     */
    @Override
    public final float getMinZoom() {
        return 1.0F;
    }

    /**
     * An entry outside the bounds is replaced by the empty node before the delegate sees it, so
     * out-of-range children are treated as absent.
     */
    @Override
    public final IndexedTreeNode resolveMetadata(IndexedTreeNode snap, ChildName key, TreeNode child, WriteOperation path, ChildSource source, ChangeAccumulator accumulator) {
        if (!this.isInRange(new NamedEntry(key, child))) {
            child = EmptyTreeNode.INSTANCE;
        }

        return ((IndexedNodeFilter) this.primary).resolveMetadata(snap, key, child, path, source, accumulator);
    }

    /**
     * Clears the crop region and the awaited region, then fails any pending zoom completer with a
     * "Camera is not active." error and drops it.
     */
    @Override
    public final void reset() {
        this.tertiary = null;
        this.secondary = null;
        ResultCompleter completer = (ResultCompleter) this.quaternary;
        if (completer != null) {
            completer.setException(new androidx.camera.core.impl.s_2("Camera is not active.", 0));
            this.quaternary = null;
        }

    }

    /**
     * Names every missing property, not just the first: with only the size set, the message ends "
     * dynamicRange expectedFrameRateRange". Quaternary is not checked and may be null.
     */
    public final androidx.camera.core.impl.f_2 buildCameraConfig() {
        String missingFields = "";
        if ((Size) this.primary == null) {
            missingFields = " resolution";
        }
        if ((DynamicRangeSpec) this.secondary == null) {
            missingFields = missingFields + " dynamicRange";
        }
        if ((Range) this.tertiary == null) {
            missingFields = missingFields + " expectedFrameRateRange";
        }
        if (missingFields.isEmpty()) {
            return new androidx.camera.core.impl.f_2((Size) this.primary, (DynamicRangeSpec) this.secondary, (Range) this.tertiary, (androidx.camera.core.impl.f0_2) this.quaternary);
        }
        throw new IllegalStateException("Missing required properties:" + missingFields);
    }

    /**
     * Checks run in this order: parameters set, both key materials set, AES and HMAC sizes
     * matching the parameters, then an ID requirement exactly when the variant carries a prefix.
     * NO_PREFIX must have no ID, while CRUNCHY and TINK need one.
     */
    public final CtrHmacKey buildAesKey() throws GeneralSecurityException {
        if (this.primary == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        } else if ((SizedValue) this.secondary != null && (SizedValue) this.tertiary != null) {
            if (((CtrHmacParameters) this.primary).aesKeySize != ((SizedValue) this.secondary).size()) {
                throw new GeneralSecurityException("AES key size mismatch");
            } else if (((CtrHmacParameters) this.primary).hmacKeySize != ((SizedValue) this.tertiary).size()) {
                throw new GeneralSecurityException("HMAC key size mismatch");
            } else if (((CtrHmacParameters) this.primary).variant != CtrHmacVariant.NO_PREFIX && (Integer) this.quaternary == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            } else if (((CtrHmacParameters) this.primary).variant == CtrHmacVariant.NO_PREFIX && (Integer) this.quaternary != null) {
                throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            } else {
                // The CRUNCHY prefix is a 0 byte followed by the ID as four big-endian bytes, and
                // the TINK prefix a 1 byte followed by the ID, so ID 7 with TINK gives 01 00 00 00
                // 07. Any other variant throws IllegalStateException rather than
                // GeneralSecurityException.
                if (((CtrHmacParameters) this.primary).variant == CtrHmacVariant.NO_PREFIX) {
                    ImmutableBytes.copyOf(new byte[0]);
                } else if (((CtrHmacParameters) this.primary).variant == CtrHmacVariant.CRUNCHY) {
                    ImmutableBytes.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.quaternary).array());
                } else {
                    if (((CtrHmacParameters) this.primary).variant != CtrHmacVariant.TINK) {
                        throw new IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + ((CtrHmacParameters) this.primary).variant);
                    }

                    ImmutableBytes.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.quaternary).array());
                }

                return new CtrHmacKey();
            }
        } else {
            throw new GeneralSecurityException("Cannot build without key material");
        }
    }

    /**
     * Fields are checked in the order key size, IV size, variant, tag size, and the first missing
     * one is reported. The constructor takes the tag size before the variant.
     */
    public final AesParameters buildAesParams() throws GeneralSecurityException {
        if ((Integer) this.primary == null) {
            throw new GeneralSecurityException("Key size is not set");
        } else if ((Integer) this.secondary == null) {
            throw new GeneralSecurityException("IV size is not set");
        } else if ((AesVariant) this.quaternary == null) {
            throw new GeneralSecurityException("Variant is not set");
        } else if ((Integer) this.tertiary == null) {
            throw new GeneralSecurityException("Tag size is not set");
        } else {
            return new AesParameters((Integer) this.primary, (Integer) this.secondary, (Integer) this.tertiary, (AesVariant) this.quaternary);
        }
    }

    /**
     * Kind 1. A cancellation fails the completer with a RequestCancelledError whose message is the
     * label followed by " cancelled.". checkState receives the boolean that setException returned,
     * so a false result fails the check. Any other throwable settles the completer with null
     * instead of an error.
     */
    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            String label = (String) this.secondary;
            boolean cancelled = ((ResultCompleter) this.quaternary).setException(new RequestCancelledError(label + " cancelled.", throwable));
            Guards.checkState(null, cancelled);
        } else {
            ((ResultCompleter) this.quaternary).set(null);
        }
    }

    /**
     * A priority change returns the snapshot unchanged.
     */
    @Override
    public final IndexedTreeNode passThrough(IndexedTreeNode snap, TreeNode priority) {
        return snap;
    }

    /**
     * A leaf result is replaced by an empty node under this filter's index. Otherwise its priority
     * is dropped and every child outside the bounds is emptied.
     */
    @Override
    public final IndexedTreeNode commitMetadata(IndexedTreeNode oldSnap, IndexedTreeNode newSnap, ChangeAccumulator accumulator) {
        if (newSnap.node.isLeaf()) {
            EmptyTreeNode empty = EmptyTreeNode.INSTANCE;
            NodeIndex index = (NodeIndex) this.secondary;
            newSnap = new IndexedTreeNode(empty, index);
        } else {
            EmptyTreeNode empty = EmptyTreeNode.INSTANCE;
            IndexedTreeNode filtered = new IndexedTreeNode(newSnap.node.withPriority(empty), newSnap.index, newSnap.children);

            for (NamedEntry entry : (Iterable<NamedEntry>) newSnap) {
                if (!this.isInRange(entry)) {
                    filtered = filtered.withChild(entry.name, EmptyTreeNode.INSTANCE);
                }
            }

            newSnap = filtered;
        }

        // The delegate commits the filtered snapshot, and this method returns the filtered
        // snapshot itself rather than anything the delegate produces.
        IndexedNodeFilter delegate = (IndexedNodeFilter) this.primary;
        delegate.commitMetadata(oldSnap, newSnap, accumulator);
        return newSnap;
    }

    /**
     * Same checks as buildAesParams but in the order key size, variant, IV size, tag size, so when
     * both the variant and the IV size are missing the variant is reported.
     */
    public final KeyParameters buildKeyParams() throws GeneralSecurityException {
        if ((Integer) this.primary == null) {
            throw new GeneralSecurityException("Key size is not set");
        } else if ((KeyVariant) this.quaternary == null) {
            throw new GeneralSecurityException("Variant is not set");
        } else if ((Integer) this.secondary == null) {
            throw new GeneralSecurityException("IV size is not set");
        } else if ((Integer) this.tertiary == null) {
            throw new GeneralSecurityException("Tag size is not set");
        } else {
            return new KeyParameters((Integer) this.primary, (Integer) this.secondary, (Integer) this.tertiary, (KeyVariant) this.quaternary);
        }
    }

    /**
     * Presence is checked first, then minimums of 16 key bytes and 10 tag bytes, then a tag cap
     * equal to the hash's output length: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384
     * and 64 for SHA512. A SHA256 tag of 32 passes and 33 fails, while a tag of 9 fails on the
     * minimum before the cap is checked.
     */
    public final MacParameters buildHkdfParams() throws GeneralSecurityException {
        if ((Integer) this.primary == null) {
            throw new GeneralSecurityException("key size is not set");
        } else if ((Integer) this.secondary == null) {
            throw new GeneralSecurityException("tag size is not set");
        } else if ((MacHashType) this.tertiary == null) {
            throw new GeneralSecurityException("hash type is not set");
        } else if ((MacVariant) this.quaternary == null) {
            throw new GeneralSecurityException("variant is not set");
        } else if ((Integer) this.primary < 16) {
            // A key that is too short throws InvalidAlgorithmParameterException, a subclass of
            // GeneralSecurityException, so callers catching the latter still receive it.
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.primary));
        } else if ((Integer) this.secondary < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", (Integer) this.secondary));
        } else {
            if ((MacHashType) this.tertiary == MacHashType.SHA1) {
                if ((Integer) this.secondary > 20) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", (Integer) this.secondary));
                }
            } else if ((MacHashType) this.tertiary == MacHashType.SHA224) {
                if ((Integer) this.secondary > 28) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", (Integer) this.secondary));
                }
            } else if ((MacHashType) this.tertiary == MacHashType.SHA256) {
                if ((Integer) this.secondary > 32) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", (Integer) this.secondary));
                }
            } else if ((MacHashType) this.tertiary == MacHashType.SHA384) {
                if ((Integer) this.secondary > 48) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", (Integer) this.secondary));
                }
            } else {
                if ((MacHashType) this.tertiary != MacHashType.SHA512) {
                    throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
                }

                if ((Integer) this.secondary > 64) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", (Integer) this.secondary));
                }
            }

            // The constructor takes the variant before the hash type, the reverse of the slot
            // order.
            return new MacParameters((Integer) this.primary, (Integer) this.secondary, (MacVariant) this.quaternary, (MacHashType) this.tertiary);
        }
    }

    /**
     * Kind 3. Links one consumer's output edge to the parent stream: the map key supplies
     * rotation, crop, output format and the mirroring flag, the parent supplies the input size,
     * and the processing resolution is passed only when the parent uses a transform. The method
     * must run on the main thread.
     */
    public final void linkConsumer(OutputEdge parent, Map.Entry consumerToOutputMapping) {
        OutputEdge initial = (OutputEdge) consumerToOutputMapping.getValue();

        Size inputEdgeSize2 = parent.streamSpec.a;

        int rotationDegrees = ((EdgeOutput) consumerToOutputMapping.getKey()).rotationDegrees;
        Rect cropRect = ((EdgeOutput) consumerToOutputMapping.getKey()).cropRect;
        int outputFormat = ((EdgeOutput) consumerToOutputMapping.getKey()).outputFormat;
        boolean isRetryReachable = ((EdgeOutput) consumerToOutputMapping.getKey()).mirroring;

        androidx.camera.core.impl.w_2 processingResolution = parent.usesTransform ? (androidx.camera.core.impl.w_2) this.secondary : null;

        ThreadChecks.checkMainThread();
        initial.checkNotClosed();
        // The linked flag is set right after the check, so linking the same edge a second time
        // fails the state check.
        Guards.checkState("Consumer can only be linked once.", !initial.linked);
        initial.linked = true;
        EdgeSurfaceHolder edge = initial.surface;
        FutureTask edgeSurfaceFuture = edge.surfaceFuture();

        SurfaceOutputTransform request = new SurfaceOutputTransform(
                initial, edge, rotationDegrees, inputEdgeSize2, cropRect, outputFormat, isRetryReachable, processingResolution);
        MainThreadExecutor schedule = ExecutorHelper.mainThread();
        ChainedFuture future = new ChainedFuture(request, edgeSurfaceFuture);
        // The ChainedFuture listens to the edge's surface future on the main thread, and the
        // CallbackRunner listens to the ChainedFuture in turn. The ConsumerCallback built with
        // this holder therefore runs after the surface future, also on the main thread.
        edgeSurfaceFuture.addListener(future, schedule);

        ConsumerCallback request2 = new ConsumerCallback(8, this);
        MainThreadExecutor schedule1 = ExecutorHelper.mainThread();
        CallbackRunner future1 = new CallbackRunner(future, request2);
        future.addListener(future1, schedule1);
    }

    /**
     * Depth-first post-order walk over the child lists in secondary: a node is appended only after
     * all its children, so children come before parents. If A depends on B and B on C, visiting A
     * gives C, B, A. The parents set holds the current path, so reaching a node already on it, as
     * in A to B to A, throws.
     */
    public final void visitTopologically(Object target, ArrayList newOrder, HashSet parents) {
        // Nodes already placed are skipped, so a child shared by several parents is added only
        // once.
        if (newOrder.contains(target)) {
            return;
        }

        if (parents.contains(target)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        parents.add(target);

        ArrayList children = (ArrayList) ((CompactMap) this.secondary).getOrDefault(target, null);
        if (children != null) {
            for (int i = 0, l = children.size(); i < l; ++i) {
                this.visitTopologically(children.get(i), newOrder, parents);
            }
        }

        // Removing the node from the path after its children are done lets another branch reach it
        // later without a false cycle report.
        parents.remove(target);

        newOrder.add(target);
    }

    /**
     * Forwards the action to the FlutterJNI that kind 23 holds in secondary.
     */
    public final void dispatchSemanticsAction(int id, io.flutter.view.f_2 action) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(id, action);
    }

    /**
     * Forwards the action together with its arguments to the same FlutterJNI.
     */
    public final void dispatchSemanticsAction(int id, io.flutter.view.f_2 action, Serializable args) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(id, action, args);
    }

    /**
     * Kind 9. An empty list yields the shared immutable empty list. Otherwise a copy is taken
     * while holding the list's lock, so later additions do not change the caller's copy.
     */
    public final List getItems() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) this.primary) {
            return new ArrayList<>((ArrayList) this.primary);
        }
    }

    /**
     * Kind 22. Builds the HTTP upgrade request. The request target is the raw path plus query, and
     * the Host header includes the port only when the URI names one, since getPort returns -1
     * otherwise. A URI with host h, port 8080, path /chat and query x=1 gives "GET /chat?x=1
     * HTTP/1.1" and "Host: h:8080".
     */
    public final byte[] buildHandshake() {
        String path = ((URI) this.primary).getRawPath();
        String query = ((URI) this.primary).getRawQuery();
        // A URI with an empty path gives "/" as the request target here; the query is appended after
        // "?" only when present.
        String target = (path == null || path.isEmpty() ? "/" : path) + (query == null ? "" : "?".concat(query));
        String host = ((URI) this.primary).getHost();
        String hostHeader = ((URI) this.primary).getPort() != -1 ? host + ":" + ((URI) this.primary).getPort() : host;
        // LinkedHashMap keeps insertion order, so the fixed headers are written first in this
        // order and any extra headers follow them.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", hostHeader);
        headers.put("Upgrade", "websocket");
        headers.put("Connection", "Upgrade");
        headers.put("Sec-WebSocket-Version", "13");
        headers.put("Sec-WebSocket-Key", (String) this.tertiary);
        if ((String) this.secondary != null) {
            headers.put("Sec-WebSocket-Protocol", (String) this.secondary);
        }
        if ((Map) this.quaternary != null) {
            // extra headers never replace the ones set above
            for (String name : (Set<String>) ((Map) this.quaternary).keySet()) {
                if (!headers.containsKey(name)) {
                    headers.put(name, (String) ((Map) this.quaternary).get(name));
                }
            }
        }
        StringBuilder request = new StringBuilder("GET " + target + " HTTP/1.1\r\n");
        String headerLines = new String();
        for (String name : headers.keySet()) {
            headerLines = headerLines + name + ": " + headers.get(name) + "\r\n";
        }
        // The extra CRLF after the last header line ends the header block, and the text is encoded
        // with the platform default charset.
        byte[] bytes = (request.append(headerLines).toString() + "\r\n").getBytes(Charset.defaultCharset());
        byte[] copy = new byte[bytes.length];
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
        return copy;
    }

    /**
     * Both bounds are inclusive: an entry passes when start <= entry <= end under the index's
     * ordering, so an entry equal to either bound counts as in range.
     */
    public final boolean isInRange(NamedEntry entry) {
        boolean inRange;
        if (((NodeIndex) this.secondary).compare((NamedEntry) this.tertiary, entry) <= 0 && ((NodeIndex) this.secondary).compare(entry, (NamedEntry) this.quaternary) <= 0) {
            inRange = true;
        } else {
            inRange = false;
        }

        return inRange;
    }
}
