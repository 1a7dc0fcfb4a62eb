// Stand-in for the camera plugin's pigeon handler: decodes a channel's arguments, calls CameraHelper, replies in the envelope.
package io.flutter.plugins.camera;

import app.camera.CameraHelper;

import shared.MessageChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * b picks the operation (the numbers CameraHelper.setUp pairs with the channel names). A reply is
 * a one-element list holding the result, or [code, message, details] for an error. Operations
 * that CameraHelper has no method for answer with an "error" envelope.
 */
public final class w_2 implements MessageChannel.MessageHandler {

    public final CameraHelper a;
    public final int b;

    public w_2(CameraHelper a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        List<?> args = (List<?>) message;
        Result result = new Result(reply);
        try {
            switch (b) {
                case 2:
                    result.success(a.create((String) args.get(0), (o0_2) args.get(1)));
                    break;
                case 19:
                    result.success(a.stopVideoRecording());
                    break;
                case 12:
                    a.setJpegQuality(args.get(0) == null ? null : ((Number) args.get(0)).longValue());
                    result.success();
                    break;
                case 13:
                    a.setImageFormat((n0_2) args.get(0));
                    result.success();
                    break;
                case 15:
                    a.lockCaptureOrientation((j0_2) args.get(0));
                    result.success();
                    break;
                case 18:
                    a.startVideoRecording((Boolean) args.get(0));
                    result.success();
                    break;
                default:
                    CameraHelper.reportError(new UnsupportedOperationException("Operation " + b + " is not available"), result);
                    break;
            }
        } catch (e0_2 error) {
            result.a(error);
        } catch (Exception exc) {
            if (b == 2 || b == 19) {
                CameraHelper.reportError(exc, result);
            } else {
                CameraHelper.reportCompletionError(exc, result);
            }
        }
    }

    /** Turns a result into the reply envelope. */
    static final class Result implements s0_2, t0_2 {

        private final MessageChannel.Reply reply;

        Result(MessageChannel.Reply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object value) {
            reply.reply(new ArrayList<>(Collections.singletonList(value)));
        }

        @Override
        public void success() {
            success(null);
        }

        /** CameraHelper's errors all arrive as e0_2. */
        @Override
        public void a(Throwable error) {
            e0_2 flutterError = (e0_2) error;
            reply.reply(new ArrayList<>(Arrays.asList(flutterError.code, flutterError.getMessage(), flutterError.details)));
        }
    }
}
