// Open Measurement SDK service script (stand-in: the SDK is not part of this build)
