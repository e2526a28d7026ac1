/*
 * A single Runnable whose integer kind picks one of many small jobs, each run against the target
 * object cast to the type that job expects. The jobs cover drawable and view refreshes, cancelling
 * callbacks, draining a serial queue, one step of a scroll animation, purging queued writes,
 * opening a WebSocket connection, and a loop that writes queued frames to a channel. Kind and
 * target are fixed at construction, and run() casts target without checking, so a mismatched pair
 * fails with ClassCastException. Kind 7 reposts itself on each animation frame until its stop
 * condition holds.
 */
package app.runner;

import app.holder.Failures;
import app.holder.ViewHolderRef;

import app.events.ErrorReporter;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.b0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.compat.QueryRequest;

import app.concurrent.DelayedRunnable;
import app.concurrent.SerialQueue;
import app.concurrent.TaskState;

import app.connection.PendingWrite;
import app.connection.WriteEntry;
import app.connection.WriteQueue;
import app.connection.WriteRecord;
import app.connection.WriteRegistry;
import app.connection.WriteTask;

import app.database.DatabaseHolder;

import app.drag.DragHelper;

import app.fragment.DialogController;
import app.fragment.FragmentLogger;

import app.future.CancellableTask;

import app.logging.ErrorHandler;
import app.logging.Logger2;

import app.scroll.ScrollAnimator;
import app.scroll.ScrollState;

import app.store.EventStore;

import app.sync.SyncStore;
import app.sync.TransactionRunner;
import app.sync.WriteOperation;

import app.tasks.PostedTask;

import app.transport.TopicString;

import io.flutter.plugin.platform.o_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.widget.HttpHeaders;
import app.widget.RetryHandler;
import app.widget.ToolbarMenuListener;

import app.util.SheetStateHelper;

import app.websocket.ConnectionState;
import app.websocket.FrameWriter;
import app.websocket.HandshakeException;
import app.websocket.WebSocketClient2;

public final class SequentialTask implements Runnable {

    /**
     * Selects the branch of run() that executes; any value without its own case falls to the
     * default branch.
     */
    public final int kind;

    /**
     * Object the chosen branch casts and acts on; it must be the type that kind's case casts it
     * to.
     */
    public final Object target;

    public SequentialTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the SerialQueue's runnables one at a time on the calling thread until the queue is
     * empty. A thread claims the queue by moving its state to RUNNING under the queue's lock, and
     * returns at once without running anything if the state is already RUNNING. RuntimeExceptions
     * from a task are logged and the loop goes on; Errors escape to the caller, which case 4
     * handles.
     */
    @SuppressWarnings("JdkObsolete")
    public final void drainQueue() {
        SerialQueue serialQueue = (SerialQueue) target;
        boolean ok = false;
        boolean hadUnassignedWork = false;
        try {
            while (true) {
                Runnable r;
                synchronized (serialQueue.queue) {
                    /*
                     * If we aren't running anything, try to start running on this thread.
                     */
                    if (!ok) {
                        if (serialQueue.state != TaskState.RUNNING) {
                            // Counts claims of the queue, so it grows once per drain that starts
                            // running, not once per task.
                            serialQueue.runCount++;
                            serialQueue.state = TaskState.RUNNING;
                            ok = true;
                        } else {
                            // Cannot start running on this thread because it's running elsewhere.
                            return;
                        }
                    }
                    // The poll and the switch back to IDLE on an empty queue happen under the same
                    // lock as the claim, so the empty check and the release of the queue are one
                    // atomic step.
                    r = serialQueue.queue.poll();
                    if (r == null) {
                        serialQueue.state = TaskState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // carry into the next, while the OR remembers that an interrupt was seen.
                hadUnassignedWork |= Thread.interrupted();
                try {
                    r.run();
                } catch (RuntimeException e) {
                    // Log it and keep going.
                    Logger2.log("SequentialExecutor", "Exception while executing runnable " + r, e);
                }

            }
        } finally {
            // Puts back an interrupt that was cleared during the loop, so the caller still sees it
            // after the drain returns or throws.
            if (hadUnassignedWork) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Marks the drawable as running, then invalidates it so it is redrawn with the new
                // state.
                RefreshDrawable _this = (RefreshDrawable) target;
                _this.setRunning(true);
                _this.invalidateSelf();
                return;
            case 1:
                HttpHeaders _this2 = (HttpHeaders) target;
                // Drops the pending tint before the state refresh, so the refresh runs without it.
                _this2.pendingTint = null;
                _this2.drawableStateChanged();
                return;
            case 2:
                // Both null checks make this a no-op when the toolbar has no menu view or the menu
                // view has no listener.
                ActionMenuView actionMenuView = ((Toolbar) target).b;
                if (actionMenuView != null) {
                    ToolbarMenuListener toolbarMenuListener = actionMenuView.i0;
                    if (toolbarMenuListener != null) {
                        toolbarMenuListener.updateMenu();
                    }
                }
                return;
            case 3:
                RetryHandler _this3 = (RetryHandler) target;
                // getAndSet(null) takes the pending value atomically, so only the call that finds
                // it non-null removes the posted callbacks, and a second run does nothing.
                if (((DelayedRunnable)_this3.task).pending.getAndSet(null) != null) {
                    ((Handler)_this3.handler).removeCallbacks(((DelayedRunnable) _this3.task));
                }
                return;
            case 4:
                // An Error escaping the drain leaves the queue idle before it propagates.
                try {
                    // An Error escaping the drain would otherwise leave the state at RUNNING, and
                    // every later drain would then return without running anything.
                    drainQueue();
                } catch (Error e) {
                    synchronized (((SerialQueue)target).queue) {
                        ((SerialQueue)target).state = TaskState.IDLE;
                    }
                    throw e;
                }
                return;
            case 5:
                ((CancellableTask)target).cancel(true);
                return;
            case 6:
                ViewHolderRef _this6 = (ViewHolderRef) target;
                // Clears both references, so the holder no longer points at its listener or owner.
                _this6.listener = null;
                _this6.owner = null;
                return;
            case 7:
                ScrollAnimator _this7 = (ScrollAnimator) target;
                // One frame of a scroll animation; a stopped animator ends the chain of reposts
                // here.
                if(!_this7.running){
                    return;
                }
                // A restart sets the start time to now, marks the end as unset with -1, seeds
                // lastTime so the delta check below passes, and sets progress to 0.5.
                if(_this7.restart) {
                    _this7.restart = false;
                    ScrollState sc = _this7.state;
                    long time = sc.startTime = AnimationUtils.currentAnimationTimeMillis();
                    sc.endTime = -1;
                    sc.lastTime = time;
                    sc.progress = 0.5F;
                }
                //noinspection ConstantConditions
                if(!(_this7.state.endTime > 0 && AnimationUtils.currentAnimationTimeMillis()
                        > _this7.state.endTime + _this7.state.duration) && _this7.canScroll()){
                    // A synthesized ACTION_CANCEL, sent only once, makes the view drop any touch
                    // gesture in progress; the event comes from a pool, so it is recycled after
                    // use.
                    if(_this7.pendingCancel) {
                        _this7.pendingCancel = false;
                        long t1;
                        MotionEvent event = MotionEvent.obtain(t1 = SystemClock.uptimeMillis(), t1, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        _this7.view.onTouchEvent(event);
                        event.recycle();
                    }
                    // A lastTime of zero means timing was never set up, since the restart branch
                    // is what seeds it.
                    if (_this7.state.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long time = AnimationUtils.currentAnimationTimeMillis();
                    float currentIntermediate = _this7.state.interpolate(time);
                    // velocity = 4x - 4x², a curve that is 0 at x = 0 and x = 1 and peaks at 1
                    // when x = 0.5; for example x = 0.25 gives 1 - 0.25 = 0.75.
                    float velocity = currentIntermediate * 4 + -4 * currentIntermediate * currentIntermediate;
                    long timePassed = time - _this7.state.lastTime;
                    _this7.state.lastTime = time;
                    // Pixels to scroll this frame, truncated toward zero; e.g. velocity 0.75 over
                    // 16 ms with scale 2 gives 24.
                    int distance = (int) (velocity * timePassed * _this7.state.scale);
                    _this7.listView.scrollListBy(distance);
                    // Reposts this same task for the next animation frame, which keeps the loop
                    // going until the stop condition above holds.
                    _this7.view.postOnAnimation(this);
                } else {
                    _this7.running = false;
                }
                return;
            case 8:
                ((DragHelper)target).cancel(0);
                return;
            case 9:
                DialogController _this9 = (DialogController) target;
                // The dismiss listener is called with null in place of a dialog.
                _this9.dismissListener.onDismiss(null);
                return;
            case 10:
                FragmentLogger _this10 = (FragmentLogger) target;
                _this10.flush();
                throw null;
            case 11:
                b0_2 _this11 = (b0_2) target;
                Object oldValue;
                // The current value is taken and replaced with the shared constant while holding
                // the lock, and is then passed to l after the lock is released, so l runs without
                // the lock held.
                synchronized (_this11.a) {
                    oldValue = _this11.f;
                    _this11.f = b0_2.k;
                }
                _this11.l(oldValue);
                return;
            case 13:
                TopicString _this13 = (TopicString) target;
                // Wraps the same target in a kind-15 PostedTask and posts it to the messenger,
                // which is cast to EventStore.
                PostedTask callback = new PostedTask(15, _this13);
                ((EventStore) _this13.messenger).post(callback);
                return;
            case 14:
                ErrorHandler _this14 = (ErrorHandler) target;
                throw null;
            case 15:
                SheetStateHelper _this15 = (SheetStateHelper) target;
                // The settling flag is cleared first; settle is called again only while M is
                // non-null and active, and E is reached only when that test fails and L equals
                // STATE_SETTLING.
                _this15.settling = false;
                if (((BottomSheetBehavior) _this15.behavior).M != null && ((BottomSheetBehavior) _this15.behavior).M.isActive()) {
                    _this15.settle(_this15.sheetView);
                } else if(((BottomSheetBehavior) _this15.behavior).L == BottomSheetBehavior.STATE_SETTLING){
                    ((BottomSheetBehavior<?>) _this15.behavior).E(_this15.sheetView);
                }

                return;
            case 16:
                TextInputLayout _this16 = (TextInputLayout) target;
                View view = _this16.q.T;
                // jumpDrawablesToCurrentState makes the state drawables snap to the state the
                // click left, instead of animating to it.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 17:
                DatabaseHolder databaseHolder = (DatabaseHolder) target;
                // Purges every write: transactions from the sync store are discarded, the purge is
                // recorded, then each registry entry and record is cancelled and removed.
                TransactionRunner _this17 = databaseHolder.transactionRunner;
                if (_this17.logger.isDebugEnabled()) {
                    _this17.logger.debugLog("Purging writes", null);
                }

                SyncStore syncStore = _this17.syncStore;
                QueryRequest request = new QueryRequest(3, syncStore);
                // A QueryRequest of kind 3 on the sync store yields the list of transactions that
                // discardWrites receives.
                List transactions = (List) syncStore.store.query(request);
                _this17.discardWrites(transactions);
                _this17.record(WriteOperation.PURGE, -25);
                // Cancel every outstanding write and queued record, then drop them.
                WriteRegistry registry = _this17.registry;
                // Each pending write is completed with "write_canceled" before the collections are
                // cleared; items with no pending write are skipped.
                for(WriteEntry ent : registry.entries.values())
                {
                    PendingWrite task = ent.pending;
                    if(task != null)
                        task.complete("write_canceled", null);
                }
                for(WriteRecord ent : registry.records)
                {
                    PendingWrite task = ent.pending;
                    if(task != null)
                        task.complete("write_canceled", null);
                }
                registry.entries.clear();
                registry.records.clear();
                // scheduled is cleared only when hasPending reports nothing left after the clear.
                if(!registry.hasPending())
                    registry.scheduled = false;
                registry.notifyListeners();
                return;
            case 18:
                WebSocketClient2 _this18 = (WebSocketClient2) target;
                _this18.getClass();
                Socket socket2;
                try {
                    socket2 = _this18.openSocket();
                    // The socket is stored under the client's lock; if the state is already
                    // DISCONNECTED the new socket is closed and the method returns, and the
                    // finally block still calls disconnect.
                    synchronized (_this18) {
                        _this18.socket = socket2;
                        if (_this18.state == ConnectionState.DISCONNECTED) {
                            try {
                                _this18.socket.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            _this18.socket = null;
                            return;
                        }
                    }
                    DataInputStream inputStream = new DataInputStream(socket2.getInputStream());
                    OutputStream outputStream = socket2.getOutputStream();
                    // Sends the handshake request, then reads the response one byte at a time into
                    // a 1000-byte line buffer.
                    outputStream.write(_this18.handshake.buildHandshakeRequest());
                    byte[] bytes = new byte[1000];
                    ArrayList<String> handshakeLines = new ArrayList<>();
                    int nRead = 0;
                    boolean finishedReadingHandshake = false;
                    // Read the response header lines up to the blank line that ends them.
                    while (!finishedReadingHandshake) {
                        int ch = inputStream.read();
                        if (ch == -1) {
                            throw new HandshakeException("Connection closed before handshake was complete");
                        } else {
                            bytes[nRead] = (byte) ch;
                            nRead++;
                            // A line ends at CR LF. The whole buffer is decoded, and trim strips
                            // both the CR LF and the zero bytes after them, since each line starts
                            // in a fresh buffer.
                            if (bytes[nRead - 1] == '\n' && bytes[nRead - 2] == '\r') {
                                String line = new String(bytes, WebSocketClient2.charset);
                                // A line that is empty after trimming ends the header block.
                                if (line.trim().equals("")) {
                                    finishedReadingHandshake = true;
                                } else {
                                    handshakeLines.add(line.trim());
                                }
                                bytes = new byte[1000];
                                nRead = 0;
                            } else if (nRead == 1000) {
                                String line = new String(bytes, WebSocketClient2.charset);
                                throw new HandshakeException("Unexpected long line in handshake: " + line);
                            }
                        }
                    }
                    // The first line is the status line; only the lines after it are parsed as
                    // headers.
                    _this18.handshake.checkHandshakeStatus(handshakeLines.get(0));
                    handshakeLines.remove(0);
                    Map<String, String> headers = new HashMap<>();
                    for (String line : handshakeLines) {
                        // Splits on the first ": " only, and lower-cases both name and value with
                        // Locale.US so checks do not depend on the device locale; a repeated
                        // header name keeps the last value.
                        String[] parts = line.split(": ", 2);
                        headers.put(parts[0].toLowerCase(Locale.US), parts[1].toLowerCase(Locale.US));
                    }
                    _this18.handshake.validateUpgradeHeaders(headers);
                    // The writer channel and reader input are wired to the socket streams before
                    // the state becomes CONNECTED and the writer thread starts.
                    _this18.frameWriter.channel = Channels.newChannel(outputStream);
                    _this18.reader.input = inputStream;
                    _this18.state = ConnectionState.CONNECTED;
                    _this18.frameWriter.writerThread.start();
                    ErrorReporter reporter = _this18.errorReporter;
                    ((WriteQueue) reporter.queue).executor.execute(new WriteTask(reporter, 0));
                    _this18.reader.startReading();
                } catch (HandshakeException e) {
                    // A HandshakeException is reported as it is; any other Throwable is wrapped
                    // with its message.
                    _this18.errorReporter.report(e);
                    return;
                } catch (Throwable e) {
                    _this18.errorReporter.report(new HandshakeException("error while connecting: " + e.getMessage(), e));
                    return;
                } finally {
                    // Runs on every exit path, including success once startReading returns.
                    _this18.disconnect();
                }
                return;
            case 19:
                FrameWriter _this19 = (FrameWriter) target;
                _this19.getClass();
                try {
                    // take blocks until a frame is queued, and the loop ends when the writer is
                    // closed or the thread is interrupted.
                    while (!_this19.closed && !Thread.interrupted()) {
                        ByteBuffer byteBuffer = _this19.queue.take();
                        _this19.channel.write(byteBuffer);
                    }
                    // Once closed or interrupted, send out the frames still left in the queue.
                    for (int sent = 0, pending = _this19.queue.size(); sent < pending; sent++) {
                        ByteBuffer byteBuffer = _this19.queue.take();
                        _this19.channel.write(byteBuffer);
                    }
                } catch (IOException e) {
                    // Write failures are reported; disconnect runs only while the client is still
                    // CONNECTED, and cleanup runs in every case.
                    final HandshakeException webSocketException = new HandshakeException("IO Exception", e);
                    WebSocketClient2 _this5 = _this19.client;
                    _this5.errorReporter.report(webSocketException);
                    if (_this5.state == ConnectionState.CONNECTED) {
                        _this5.disconnect();
                    }
                    _this5.cleanup();
                } catch (InterruptedException ie) {
                    // ignored
                }
                return;
            case 20:
                Failures.raise(target);
                throw null;
            default:
                ((o_2) target).getClass();
                throw null;
        }
    }
}
