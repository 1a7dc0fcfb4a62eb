/*
 * Adds only the options to BaseDetector, so detection, threading and close all come from the base
 * class.
 */
package facedetect

import detectors.BaseDetector
import face.FaceDetector
import face.FaceDetectorOptions
import java.util.concurrent.Executor

class FaceDetectorImpl(engine: FaceDetectionEngine, executor: Executor, @JvmField val options: FaceDetectorOptions) :
    BaseDetector(engine, executor), FaceDetector
