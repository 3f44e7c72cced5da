package com.zennedor.library;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int activity_ani_enter = 2130771980;
        public static final int activity_ani_exist = 2130771981;
        public static final int anim_marquee_in = 2130771982;
        public static final int anim_marquee_out = 2130771983;
        public static final int push_bottom_in = 2130772032;
        public static final int push_bottom_out = 2130772033;
        public static final int push_ios_in = 2130772034;
        public static final int push_ios_out = 2130772035;
        public static final int update_app_window_in = 2130772060;
        public static final int update_app_window_out = 2130772061;

        private anim() {
        }
    }

    public static final class attr {
        public static final int direction = 2130968924;
        public static final int gridColums = 2130969042;
        public static final int isNest = 2130969093;
        public static final int progress_current = 2130969430;
        public static final int progress_max = 2130969431;
        public static final int progress_reached_bar_height = 2130969432;
        public static final int progress_reached_color = 2130969433;
        public static final int progress_text_color = 2130969434;
        public static final int progress_text_offset = 2130969435;
        public static final int progress_text_size = 2130969436;
        public static final int progress_text_visibility = 2130969437;
        public static final int progress_unreached_bar_height = 2130969438;
        public static final int progress_unreached_color = 2130969439;
        public static final int titleBarBackground = 2130970148;
        public static final int titleBarLeftImage = 2130970149;
        public static final int titleBarLeftVisible = 2130970150;
        public static final int titleBarRightColor = 2130970151;
        public static final int titleBarRightImage = 2130970152;
        public static final int titleBarRightTxt = 2130970153;
        public static final int titleBarRightVisible = 2130970154;
        public static final int titleBarRightVisible2 = 2130970155;
        public static final int titleBarTitle = 2130970156;
        public static final int titleBarTitleColor = 2130970157;

        private attr() {
        }
    }

    public static final class color {
        public static final int bgColor = 2131099681;
        public static final int black = 2131099682;
        public static final int black_33 = 2131099683;
        public static final int black_66 = 2131099684;
        public static final int black_99 = 2131099685;
        public static final int gray_cc = 2131099773;
        public static final int gray_f3 = 2131099774;
        public static final int gray_f4 = 2131099775;
        public static final int gray_f5 = 2131099776;
        public static final int gray_f7 = 2131099777;
        public static final int gray_f8 = 2131099778;
        public static final int purple_200 = 2131099931;
        public static final int purple_500 = 2131099932;
        public static final int purple_700 = 2131099933;
        public static final int split = 2131099986;
        public static final int teal_200 = 2131099994;
        public static final int teal_700 = 2131099995;
        public static final int theme = 2131099998;
        public static final int white = 2131100028;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_1 = 2131165329;
        public static final int dp_10 = 2131165330;
        public static final int dp_100 = 2131165331;
        public static final int dp_101 = 2131165332;
        public static final int dp_102 = 2131165333;
        public static final int dp_103 = 2131165334;
        public static final int dp_104 = 2131165335;
        public static final int dp_105 = 2131165336;
        public static final int dp_106 = 2131165337;
        public static final int dp_107 = 2131165338;
        public static final int dp_108 = 2131165339;
        public static final int dp_109 = 2131165340;
        public static final int dp_11 = 2131165341;
        public static final int dp_110 = 2131165342;
        public static final int dp_111 = 2131165343;
        public static final int dp_112 = 2131165344;
        public static final int dp_113 = 2131165345;
        public static final int dp_114 = 2131165346;
        public static final int dp_115 = 2131165347;
        public static final int dp_116 = 2131165348;
        public static final int dp_117 = 2131165349;
        public static final int dp_118 = 2131165350;
        public static final int dp_119 = 2131165351;
        public static final int dp_12 = 2131165352;
        public static final int dp_120 = 2131165353;
        public static final int dp_121 = 2131165354;
        public static final int dp_122 = 2131165355;
        public static final int dp_123 = 2131165356;
        public static final int dp_124 = 2131165357;
        public static final int dp_125 = 2131165358;
        public static final int dp_126 = 2131165359;
        public static final int dp_127 = 2131165360;
        public static final int dp_128 = 2131165361;
        public static final int dp_129 = 2131165362;
        public static final int dp_13 = 2131165363;
        public static final int dp_130 = 2131165364;
        public static final int dp_131 = 2131165365;
        public static final int dp_132 = 2131165366;
        public static final int dp_133 = 2131165367;
        public static final int dp_134 = 2131165368;
        public static final int dp_135 = 2131165369;
        public static final int dp_136 = 2131165370;
        public static final int dp_137 = 2131165371;
        public static final int dp_138 = 2131165372;
        public static final int dp_139 = 2131165373;
        public static final int dp_14 = 2131165374;
        public static final int dp_140 = 2131165375;
        public static final int dp_141 = 2131165376;
        public static final int dp_142 = 2131165377;
        public static final int dp_143 = 2131165378;
        public static final int dp_144 = 2131165379;
        public static final int dp_145 = 2131165380;
        public static final int dp_146 = 2131165381;
        public static final int dp_147 = 2131165382;
        public static final int dp_148 = 2131165383;
        public static final int dp_149 = 2131165384;
        public static final int dp_15 = 2131165385;
        public static final int dp_150 = 2131165386;
        public static final int dp_151 = 2131165387;
        public static final int dp_152 = 2131165388;
        public static final int dp_153 = 2131165389;
        public static final int dp_154 = 2131165390;
        public static final int dp_155 = 2131165391;
        public static final int dp_156 = 2131165392;
        public static final int dp_157 = 2131165393;
        public static final int dp_158 = 2131165394;
        public static final int dp_159 = 2131165395;
        public static final int dp_16 = 2131165396;
        public static final int dp_160 = 2131165397;
        public static final int dp_161 = 2131165398;
        public static final int dp_162 = 2131165399;
        public static final int dp_163 = 2131165400;
        public static final int dp_164 = 2131165401;
        public static final int dp_165 = 2131165402;
        public static final int dp_166 = 2131165403;
        public static final int dp_167 = 2131165404;
        public static final int dp_168 = 2131165405;
        public static final int dp_169 = 2131165406;
        public static final int dp_17 = 2131165407;
        public static final int dp_170 = 2131165408;
        public static final int dp_171 = 2131165409;
        public static final int dp_172 = 2131165410;
        public static final int dp_173 = 2131165411;
        public static final int dp_174 = 2131165412;
        public static final int dp_175 = 2131165413;
        public static final int dp_176 = 2131165414;
        public static final int dp_177 = 2131165415;
        public static final int dp_178 = 2131165416;
        public static final int dp_179 = 2131165417;
        public static final int dp_18 = 2131165418;
        public static final int dp_180 = 2131165419;
        public static final int dp_181 = 2131165420;
        public static final int dp_182 = 2131165421;
        public static final int dp_183 = 2131165422;
        public static final int dp_184 = 2131165423;
        public static final int dp_185 = 2131165424;
        public static final int dp_186 = 2131165425;
        public static final int dp_187 = 2131165426;
        public static final int dp_188 = 2131165427;
        public static final int dp_189 = 2131165428;
        public static final int dp_19 = 2131165429;
        public static final int dp_190 = 2131165430;
        public static final int dp_191 = 2131165431;
        public static final int dp_192 = 2131165432;
        public static final int dp_193 = 2131165433;
        public static final int dp_194 = 2131165434;
        public static final int dp_195 = 2131165435;
        public static final int dp_196 = 2131165436;
        public static final int dp_197 = 2131165437;
        public static final int dp_198 = 2131165438;
        public static final int dp_199 = 2131165439;
        public static final int dp_2 = 2131165440;
        public static final int dp_20 = 2131165441;
        public static final int dp_200 = 2131165442;
        public static final int dp_201 = 2131165443;
        public static final int dp_202 = 2131165444;
        public static final int dp_203 = 2131165445;
        public static final int dp_204 = 2131165446;
        public static final int dp_205 = 2131165447;
        public static final int dp_206 = 2131165448;
        public static final int dp_207 = 2131165449;
        public static final int dp_208 = 2131165450;
        public static final int dp_209 = 2131165451;
        public static final int dp_21 = 2131165452;
        public static final int dp_210 = 2131165453;
        public static final int dp_211 = 2131165454;
        public static final int dp_212 = 2131165455;
        public static final int dp_213 = 2131165456;
        public static final int dp_214 = 2131165457;
        public static final int dp_215 = 2131165458;
        public static final int dp_216 = 2131165459;
        public static final int dp_217 = 2131165460;
        public static final int dp_218 = 2131165461;
        public static final int dp_219 = 2131165462;
        public static final int dp_22 = 2131165463;
        public static final int dp_220 = 2131165464;
        public static final int dp_221 = 2131165465;
        public static final int dp_222 = 2131165466;
        public static final int dp_223 = 2131165467;
        public static final int dp_224 = 2131165468;
        public static final int dp_225 = 2131165469;
        public static final int dp_226 = 2131165470;
        public static final int dp_227 = 2131165471;
        public static final int dp_228 = 2131165472;
        public static final int dp_229 = 2131165473;
        public static final int dp_23 = 2131165474;
        public static final int dp_230 = 2131165475;
        public static final int dp_231 = 2131165476;
        public static final int dp_232 = 2131165477;
        public static final int dp_233 = 2131165478;
        public static final int dp_234 = 2131165479;
        public static final int dp_235 = 2131165480;
        public static final int dp_236 = 2131165481;
        public static final int dp_237 = 2131165482;
        public static final int dp_238 = 2131165483;
        public static final int dp_239 = 2131165484;
        public static final int dp_24 = 2131165485;
        public static final int dp_240 = 2131165486;
        public static final int dp_241 = 2131165487;
        public static final int dp_242 = 2131165488;
        public static final int dp_243 = 2131165489;
        public static final int dp_244 = 2131165490;
        public static final int dp_245 = 2131165491;
        public static final int dp_246 = 2131165492;
        public static final int dp_247 = 2131165493;
        public static final int dp_248 = 2131165494;
        public static final int dp_249 = 2131165495;
        public static final int dp_25 = 2131165496;
        public static final int dp_250 = 2131165497;
        public static final int dp_251 = 2131165498;
        public static final int dp_252 = 2131165499;
        public static final int dp_253 = 2131165500;
        public static final int dp_254 = 2131165501;
        public static final int dp_255 = 2131165502;
        public static final int dp_256 = 2131165503;
        public static final int dp_257 = 2131165504;
        public static final int dp_258 = 2131165505;
        public static final int dp_259 = 2131165506;
        public static final int dp_26 = 2131165507;
        public static final int dp_260 = 2131165508;
        public static final int dp_261 = 2131165509;
        public static final int dp_262 = 2131165510;
        public static final int dp_263 = 2131165511;
        public static final int dp_264 = 2131165512;
        public static final int dp_265 = 2131165513;
        public static final int dp_266 = 2131165514;
        public static final int dp_267 = 2131165515;
        public static final int dp_268 = 2131165516;
        public static final int dp_269 = 2131165517;
        public static final int dp_27 = 2131165518;
        public static final int dp_270 = 2131165519;
        public static final int dp_271 = 2131165520;
        public static final int dp_272 = 2131165521;
        public static final int dp_273 = 2131165522;
        public static final int dp_274 = 2131165523;
        public static final int dp_275 = 2131165524;
        public static final int dp_276 = 2131165525;
        public static final int dp_277 = 2131165526;
        public static final int dp_278 = 2131165527;
        public static final int dp_279 = 2131165528;
        public static final int dp_28 = 2131165529;
        public static final int dp_280 = 2131165530;
        public static final int dp_281 = 2131165531;
        public static final int dp_282 = 2131165532;
        public static final int dp_283 = 2131165533;
        public static final int dp_284 = 2131165534;
        public static final int dp_285 = 2131165535;
        public static final int dp_286 = 2131165536;
        public static final int dp_287 = 2131165537;
        public static final int dp_288 = 2131165538;
        public static final int dp_289 = 2131165539;
        public static final int dp_29 = 2131165540;
        public static final int dp_290 = 2131165541;
        public static final int dp_291 = 2131165542;
        public static final int dp_292 = 2131165543;
        public static final int dp_293 = 2131165544;
        public static final int dp_294 = 2131165545;
        public static final int dp_295 = 2131165546;
        public static final int dp_296 = 2131165547;
        public static final int dp_297 = 2131165548;
        public static final int dp_298 = 2131165549;
        public static final int dp_299 = 2131165550;
        public static final int dp_3 = 2131165551;
        public static final int dp_30 = 2131165552;
        public static final int dp_300 = 2131165553;
        public static final int dp_301 = 2131165554;
        public static final int dp_302 = 2131165555;
        public static final int dp_303 = 2131165556;
        public static final int dp_304 = 2131165557;
        public static final int dp_305 = 2131165558;
        public static final int dp_306 = 2131165559;
        public static final int dp_307 = 2131165560;
        public static final int dp_308 = 2131165561;
        public static final int dp_309 = 2131165562;
        public static final int dp_31 = 2131165563;
        public static final int dp_310 = 2131165564;
        public static final int dp_311 = 2131165565;
        public static final int dp_312 = 2131165566;
        public static final int dp_313 = 2131165567;
        public static final int dp_314 = 2131165568;
        public static final int dp_315 = 2131165569;
        public static final int dp_316 = 2131165570;
        public static final int dp_317 = 2131165571;
        public static final int dp_318 = 2131165572;
        public static final int dp_319 = 2131165573;
        public static final int dp_32 = 2131165574;
        public static final int dp_320 = 2131165575;
        public static final int dp_321 = 2131165576;
        public static final int dp_322 = 2131165577;
        public static final int dp_323 = 2131165578;
        public static final int dp_324 = 2131165579;
        public static final int dp_325 = 2131165580;
        public static final int dp_326 = 2131165581;
        public static final int dp_327 = 2131165582;
        public static final int dp_328 = 2131165583;
        public static final int dp_329 = 2131165584;
        public static final int dp_33 = 2131165585;
        public static final int dp_330 = 2131165586;
        public static final int dp_331 = 2131165587;
        public static final int dp_332 = 2131165588;
        public static final int dp_333 = 2131165589;
        public static final int dp_334 = 2131165590;
        public static final int dp_335 = 2131165591;
        public static final int dp_336 = 2131165592;
        public static final int dp_337 = 2131165593;
        public static final int dp_338 = 2131165594;
        public static final int dp_339 = 2131165595;
        public static final int dp_34 = 2131165596;
        public static final int dp_340 = 2131165597;
        public static final int dp_341 = 2131165598;
        public static final int dp_342 = 2131165599;
        public static final int dp_343 = 2131165600;
        public static final int dp_344 = 2131165601;
        public static final int dp_345 = 2131165602;
        public static final int dp_346 = 2131165603;
        public static final int dp_347 = 2131165604;
        public static final int dp_348 = 2131165605;
        public static final int dp_349 = 2131165606;
        public static final int dp_35 = 2131165607;
        public static final int dp_350 = 2131165608;
        public static final int dp_351 = 2131165609;
        public static final int dp_352 = 2131165610;
        public static final int dp_353 = 2131165611;
        public static final int dp_354 = 2131165612;
        public static final int dp_355 = 2131165613;
        public static final int dp_356 = 2131165614;
        public static final int dp_357 = 2131165615;
        public static final int dp_358 = 2131165616;
        public static final int dp_359 = 2131165617;
        public static final int dp_36 = 2131165618;
        public static final int dp_360 = 2131165619;
        public static final int dp_361 = 2131165620;
        public static final int dp_362 = 2131165621;
        public static final int dp_363 = 2131165622;
        public static final int dp_364 = 2131165623;
        public static final int dp_365 = 2131165624;
        public static final int dp_366 = 2131165625;
        public static final int dp_367 = 2131165626;
        public static final int dp_368 = 2131165627;
        public static final int dp_369 = 2131165628;
        public static final int dp_37 = 2131165629;
        public static final int dp_370 = 2131165630;
        public static final int dp_371 = 2131165631;
        public static final int dp_372 = 2131165632;
        public static final int dp_373 = 2131165633;
        public static final int dp_374 = 2131165634;
        public static final int dp_375 = 2131165635;
        public static final int dp_376 = 2131165636;
        public static final int dp_377 = 2131165637;
        public static final int dp_378 = 2131165638;
        public static final int dp_379 = 2131165639;
        public static final int dp_38 = 2131165640;
        public static final int dp_380 = 2131165641;
        public static final int dp_381 = 2131165642;
        public static final int dp_382 = 2131165643;
        public static final int dp_383 = 2131165644;
        public static final int dp_384 = 2131165645;
        public static final int dp_385 = 2131165646;
        public static final int dp_386 = 2131165647;
        public static final int dp_387 = 2131165648;
        public static final int dp_388 = 2131165649;
        public static final int dp_389 = 2131165650;
        public static final int dp_39 = 2131165651;
        public static final int dp_390 = 2131165652;
        public static final int dp_391 = 2131165653;
        public static final int dp_392 = 2131165654;
        public static final int dp_393 = 2131165655;
        public static final int dp_394 = 2131165656;
        public static final int dp_395 = 2131165657;
        public static final int dp_396 = 2131165658;
        public static final int dp_397 = 2131165659;
        public static final int dp_398 = 2131165660;
        public static final int dp_399 = 2131165661;
        public static final int dp_4 = 2131165662;
        public static final int dp_40 = 2131165663;
        public static final int dp_400 = 2131165664;
        public static final int dp_401 = 2131165665;
        public static final int dp_402 = 2131165666;
        public static final int dp_403 = 2131165667;
        public static final int dp_404 = 2131165668;
        public static final int dp_405 = 2131165669;
        public static final int dp_406 = 2131165670;
        public static final int dp_407 = 2131165671;
        public static final int dp_408 = 2131165672;
        public static final int dp_409 = 2131165673;
        public static final int dp_41 = 2131165674;
        public static final int dp_410 = 2131165675;
        public static final int dp_411 = 2131165676;
        public static final int dp_412 = 2131165677;
        public static final int dp_413 = 2131165678;
        public static final int dp_414 = 2131165679;
        public static final int dp_415 = 2131165680;
        public static final int dp_416 = 2131165681;
        public static final int dp_417 = 2131165682;
        public static final int dp_418 = 2131165683;
        public static final int dp_419 = 2131165684;
        public static final int dp_42 = 2131165685;
        public static final int dp_420 = 2131165686;
        public static final int dp_421 = 2131165687;
        public static final int dp_422 = 2131165688;
        public static final int dp_423 = 2131165689;
        public static final int dp_424 = 2131165690;
        public static final int dp_425 = 2131165691;
        public static final int dp_426 = 2131165692;
        public static final int dp_427 = 2131165693;
        public static final int dp_428 = 2131165694;
        public static final int dp_429 = 2131165695;
        public static final int dp_43 = 2131165696;
        public static final int dp_430 = 2131165697;
        public static final int dp_431 = 2131165698;
        public static final int dp_432 = 2131165699;
        public static final int dp_433 = 2131165700;
        public static final int dp_434 = 2131165701;
        public static final int dp_435 = 2131165702;
        public static final int dp_436 = 2131165703;
        public static final int dp_437 = 2131165704;
        public static final int dp_438 = 2131165705;
        public static final int dp_439 = 2131165706;
        public static final int dp_44 = 2131165707;
        public static final int dp_440 = 2131165708;
        public static final int dp_441 = 2131165709;
        public static final int dp_442 = 2131165710;
        public static final int dp_443 = 2131165711;
        public static final int dp_444 = 2131165712;
        public static final int dp_445 = 2131165713;
        public static final int dp_446 = 2131165714;
        public static final int dp_447 = 2131165715;
        public static final int dp_448 = 2131165716;
        public static final int dp_449 = 2131165717;
        public static final int dp_45 = 2131165718;
        public static final int dp_450 = 2131165719;
        public static final int dp_451 = 2131165720;
        public static final int dp_452 = 2131165721;
        public static final int dp_453 = 2131165722;
        public static final int dp_454 = 2131165723;
        public static final int dp_455 = 2131165724;
        public static final int dp_456 = 2131165725;
        public static final int dp_457 = 2131165726;
        public static final int dp_458 = 2131165727;
        public static final int dp_459 = 2131165728;
        public static final int dp_46 = 2131165729;
        public static final int dp_460 = 2131165730;
        public static final int dp_461 = 2131165731;
        public static final int dp_462 = 2131165732;
        public static final int dp_463 = 2131165733;
        public static final int dp_464 = 2131165734;
        public static final int dp_465 = 2131165735;
        public static final int dp_466 = 2131165736;
        public static final int dp_467 = 2131165737;
        public static final int dp_468 = 2131165738;
        public static final int dp_469 = 2131165739;
        public static final int dp_47 = 2131165740;
        public static final int dp_470 = 2131165741;
        public static final int dp_471 = 2131165742;
        public static final int dp_472 = 2131165743;
        public static final int dp_473 = 2131165744;
        public static final int dp_474 = 2131165745;
        public static final int dp_475 = 2131165746;
        public static final int dp_476 = 2131165747;
        public static final int dp_477 = 2131165748;
        public static final int dp_478 = 2131165749;
        public static final int dp_479 = 2131165750;
        public static final int dp_48 = 2131165751;
        public static final int dp_480 = 2131165752;
        public static final int dp_481 = 2131165753;
        public static final int dp_482 = 2131165754;
        public static final int dp_483 = 2131165755;
        public static final int dp_484 = 2131165756;
        public static final int dp_485 = 2131165757;
        public static final int dp_486 = 2131165758;
        public static final int dp_487 = 2131165759;
        public static final int dp_488 = 2131165760;
        public static final int dp_489 = 2131165761;
        public static final int dp_49 = 2131165762;
        public static final int dp_490 = 2131165763;
        public static final int dp_491 = 2131165764;
        public static final int dp_492 = 2131165765;
        public static final int dp_493 = 2131165766;
        public static final int dp_494 = 2131165767;
        public static final int dp_495 = 2131165768;
        public static final int dp_496 = 2131165769;
        public static final int dp_497 = 2131165770;
        public static final int dp_498 = 2131165771;
        public static final int dp_499 = 2131165772;
        public static final int dp_5 = 2131165773;
        public static final int dp_50 = 2131165774;
        public static final int dp_500 = 2131165775;
        public static final int dp_501 = 2131165776;
        public static final int dp_502 = 2131165777;
        public static final int dp_503 = 2131165778;
        public static final int dp_504 = 2131165779;
        public static final int dp_505 = 2131165780;
        public static final int dp_506 = 2131165781;
        public static final int dp_507 = 2131165782;
        public static final int dp_508 = 2131165783;
        public static final int dp_509 = 2131165784;
        public static final int dp_51 = 2131165785;
        public static final int dp_510 = 2131165786;
        public static final int dp_511 = 2131165787;
        public static final int dp_512 = 2131165788;
        public static final int dp_513 = 2131165789;
        public static final int dp_514 = 2131165790;
        public static final int dp_515 = 2131165791;
        public static final int dp_516 = 2131165792;
        public static final int dp_517 = 2131165793;
        public static final int dp_518 = 2131165794;
        public static final int dp_519 = 2131165795;
        public static final int dp_52 = 2131165796;
        public static final int dp_520 = 2131165797;
        public static final int dp_521 = 2131165798;
        public static final int dp_522 = 2131165799;
        public static final int dp_523 = 2131165800;
        public static final int dp_524 = 2131165801;
        public static final int dp_525 = 2131165802;
        public static final int dp_526 = 2131165803;
        public static final int dp_527 = 2131165804;
        public static final int dp_528 = 2131165805;
        public static final int dp_529 = 2131165806;
        public static final int dp_53 = 2131165807;
        public static final int dp_530 = 2131165808;
        public static final int dp_531 = 2131165809;
        public static final int dp_532 = 2131165810;
        public static final int dp_533 = 2131165811;
        public static final int dp_534 = 2131165812;
        public static final int dp_535 = 2131165813;
        public static final int dp_536 = 2131165814;
        public static final int dp_537 = 2131165815;
        public static final int dp_538 = 2131165816;
        public static final int dp_539 = 2131165817;
        public static final int dp_54 = 2131165818;
        public static final int dp_540 = 2131165819;
        public static final int dp_541 = 2131165820;
        public static final int dp_542 = 2131165821;
        public static final int dp_543 = 2131165822;
        public static final int dp_544 = 2131165823;
        public static final int dp_545 = 2131165824;
        public static final int dp_546 = 2131165825;
        public static final int dp_547 = 2131165826;
        public static final int dp_548 = 2131165827;
        public static final int dp_549 = 2131165828;
        public static final int dp_55 = 2131165829;
        public static final int dp_550 = 2131165830;
        public static final int dp_551 = 2131165831;
        public static final int dp_552 = 2131165832;
        public static final int dp_553 = 2131165833;
        public static final int dp_554 = 2131165834;
        public static final int dp_555 = 2131165835;
        public static final int dp_556 = 2131165836;
        public static final int dp_557 = 2131165837;
        public static final int dp_558 = 2131165838;
        public static final int dp_559 = 2131165839;
        public static final int dp_56 = 2131165840;
        public static final int dp_560 = 2131165841;
        public static final int dp_561 = 2131165842;
        public static final int dp_562 = 2131165843;
        public static final int dp_563 = 2131165844;
        public static final int dp_564 = 2131165845;
        public static final int dp_565 = 2131165846;
        public static final int dp_566 = 2131165847;
        public static final int dp_567 = 2131165848;
        public static final int dp_568 = 2131165849;
        public static final int dp_569 = 2131165850;
        public static final int dp_57 = 2131165851;
        public static final int dp_570 = 2131165852;
        public static final int dp_571 = 2131165853;
        public static final int dp_572 = 2131165854;
        public static final int dp_573 = 2131165855;
        public static final int dp_574 = 2131165856;
        public static final int dp_575 = 2131165857;
        public static final int dp_576 = 2131165858;
        public static final int dp_577 = 2131165859;
        public static final int dp_578 = 2131165860;
        public static final int dp_579 = 2131165861;
        public static final int dp_58 = 2131165862;
        public static final int dp_580 = 2131165863;
        public static final int dp_581 = 2131165864;
        public static final int dp_582 = 2131165865;
        public static final int dp_583 = 2131165866;
        public static final int dp_584 = 2131165867;
        public static final int dp_585 = 2131165868;
        public static final int dp_586 = 2131165869;
        public static final int dp_587 = 2131165870;
        public static final int dp_588 = 2131165871;
        public static final int dp_589 = 2131165872;
        public static final int dp_59 = 2131165873;
        public static final int dp_590 = 2131165874;
        public static final int dp_591 = 2131165875;
        public static final int dp_592 = 2131165876;
        public static final int dp_593 = 2131165877;
        public static final int dp_594 = 2131165878;
        public static final int dp_595 = 2131165879;
        public static final int dp_596 = 2131165880;
        public static final int dp_597 = 2131165881;
        public static final int dp_598 = 2131165882;
        public static final int dp_599 = 2131165883;
        public static final int dp_6 = 2131165884;
        public static final int dp_60 = 2131165885;
        public static final int dp_600 = 2131165886;
        public static final int dp_61 = 2131165887;
        public static final int dp_62 = 2131165888;
        public static final int dp_63 = 2131165889;
        public static final int dp_64 = 2131165890;
        public static final int dp_65 = 2131165891;
        public static final int dp_66 = 2131165892;
        public static final int dp_67 = 2131165893;
        public static final int dp_68 = 2131165894;
        public static final int dp_69 = 2131165895;
        public static final int dp_7 = 2131165896;
        public static final int dp_70 = 2131165897;
        public static final int dp_71 = 2131165898;
        public static final int dp_72 = 2131165899;
        public static final int dp_73 = 2131165900;
        public static final int dp_74 = 2131165901;
        public static final int dp_75 = 2131165902;
        public static final int dp_76 = 2131165903;
        public static final int dp_77 = 2131165904;
        public static final int dp_78 = 2131165905;
        public static final int dp_79 = 2131165906;
        public static final int dp_8 = 2131165907;
        public static final int dp_80 = 2131165908;
        public static final int dp_81 = 2131165909;
        public static final int dp_82 = 2131165910;
        public static final int dp_83 = 2131165911;
        public static final int dp_84 = 2131165912;
        public static final int dp_85 = 2131165913;
        public static final int dp_86 = 2131165914;
        public static final int dp_87 = 2131165915;
        public static final int dp_88 = 2131165916;
        public static final int dp_89 = 2131165917;
        public static final int dp_9 = 2131165918;
        public static final int dp_90 = 2131165919;
        public static final int dp_91 = 2131165920;
        public static final int dp_92 = 2131165921;
        public static final int dp_93 = 2131165922;
        public static final int dp_94 = 2131165923;
        public static final int dp_95 = 2131165924;
        public static final int dp_96 = 2131165925;
        public static final int dp_97 = 2131165926;
        public static final int dp_98 = 2131165927;
        public static final int dp_99 = 2131165928;
        public static final int sp_1 = 2131166249;
        public static final int sp_10 = 2131166250;
        public static final int sp_11 = 2131166251;
        public static final int sp_12 = 2131166252;
        public static final int sp_13 = 2131166253;
        public static final int sp_14 = 2131166254;
        public static final int sp_15 = 2131166255;
        public static final int sp_16 = 2131166256;
        public static final int sp_17 = 2131166257;
        public static final int sp_18 = 2131166258;
        public static final int sp_19 = 2131166259;
        public static final int sp_2 = 2131166260;
        public static final int sp_20 = 2131166261;
        public static final int sp_21 = 2131166262;
        public static final int sp_22 = 2131166263;
        public static final int sp_23 = 2131166264;
        public static final int sp_24 = 2131166265;
        public static final int sp_25 = 2131166266;
        public static final int sp_26 = 2131166267;
        public static final int sp_27 = 2131166268;
        public static final int sp_28 = 2131166269;
        public static final int sp_29 = 2131166270;
        public static final int sp_3 = 2131166271;
        public static final int sp_30 = 2131166272;
        public static final int sp_31 = 2131166273;
        public static final int sp_32 = 2131166274;
        public static final int sp_33 = 2131166275;
        public static final int sp_34 = 2131166276;
        public static final int sp_35 = 2131166277;
        public static final int sp_36 = 2131166278;
        public static final int sp_37 = 2131166279;
        public static final int sp_38 = 2131166280;
        public static final int sp_39 = 2131166281;
        public static final int sp_4 = 2131166282;
        public static final int sp_40 = 2131166283;
        public static final int sp_41 = 2131166284;
        public static final int sp_42 = 2131166285;
        public static final int sp_43 = 2131166286;
        public static final int sp_44 = 2131166287;
        public static final int sp_45 = 2131166288;
        public static final int sp_46 = 2131166289;
        public static final int sp_47 = 2131166290;
        public static final int sp_48 = 2131166291;
        public static final int sp_49 = 2131166292;
        public static final int sp_5 = 2131166293;
        public static final int sp_50 = 2131166294;
        public static final int sp_51 = 2131166295;
        public static final int sp_52 = 2131166296;
        public static final int sp_53 = 2131166297;
        public static final int sp_54 = 2131166298;
        public static final int sp_55 = 2131166299;
        public static final int sp_56 = 2131166300;
        public static final int sp_57 = 2131166301;
        public static final int sp_58 = 2131166302;
        public static final int sp_59 = 2131166303;
        public static final int sp_6 = 2131166304;
        public static final int sp_60 = 2131166305;
        public static final int sp_7 = 2131166306;
        public static final int sp_8 = 2131166307;
        public static final int sp_9 = 2131166308;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_select_bg = 2131230816;
        public static final int circle_dialog_bg_white = 2131230817;
        public static final int default_head = 2131230818;
        public static final int ic_back = 2131230907;
        public static final int ic_back_white = 2131230908;
        public static final int ic_del_pic = 2131230910;
        public static final int ic_launcher_background = 2131230912;
        public static final int ic_launcher_foreground = 2131230913;
        public static final int img_loding_bg = 2131230947;
        public static final int img_upload = 2131230949;
        public static final int lib_update_app_close = 2131230958;
        public static final int lib_update_app_info_bg = 2131230959;
        public static final int lib_update_app_top_bg = 2131230960;
        public static final int lib_update_app_update_icon = 2131230961;
        public static final int progress_1 = 2131231084;
        public static final int progress_2 = 2131231085;
        public static final int progress_3 = 2131231086;
        public static final int progress_4 = 2131231087;
        public static final int progress_5 = 2131231088;
        public static final int progress_6 = 2131231089;
        public static final int progress_7 = 2131231090;
        public static final int progress_8 = 2131231091;
        public static final int progress_round = 2131231092;
        public static final int wheel_dialog_bg = 2131231283;

        private drawable() {
        }
    }

    public static final class id {
        public static final int animation_view = 2131361882;
        public static final int btnCancel = 2131361929;
        public static final int btnDel = 2131361933;
        public static final int btnHome = 2131361935;
        public static final int btnOk = 2131361945;
        public static final int btnTitleLeft = 2131361955;
        public static final int btnTitleRight = 2131361956;
        public static final int btnTitleRight2 = 2131361957;
        public static final int btn_ok = 2131361965;
        public static final int cancel = 2131361970;
        public static final int day = 2131362021;
        public static final int gone = 2131362165;
        public static final int hour = 2131362188;
        public static final int id_tv_loadingmsg = 2131362193;
        public static final int invisible = 2131362220;
        public static final int ivImg = 2131362233;
        public static final int iv_close = 2131362238;
        public static final int iv_top = 2131362242;
        public static final int layout = 2131362257;
        public static final int layoutRootTitle = 2131362264;
        public static final int linDialog = 2131362282;
        public static final int line = 2131362283;
        public static final int list = 2131362293;
        public static final int ll_close = 2131362296;
        public static final int ll_top = 2131362297;
        public static final int load_bg = 2131362298;
        public static final int loadingImageView = 2131362300;
        public static final int min = 2131362335;
        public static final int month = 2131362343;
        public static final int multiStateContainer = 2131362374;
        public static final int npb = 2131362393;
        public static final int options1 = 2131362397;
        public static final int options2 = 2131362398;
        public static final int options3 = 2131362399;
        public static final int optionspicker = 2131362400;
        public static final int refreshLayout = 2131362509;
        public static final int rootLayout = 2131362520;
        public static final int second = 2131362550;
        public static final int select = 2131362551;
        public static final int select_show = 2131362554;
        public static final int timepicker = 2131362665;
        public static final int titleText = 2131362669;
        public static final int tvContext = 2131362696;
        public static final int tvTips = 2131362746;
        public static final int tvTitle = 2131362747;
        public static final int tv_ignore = 2131362764;
        public static final int tv_title = 2131362776;
        public static final int tv_update_info = 2131362777;
        public static final int visible = 2131362815;
        public static final int year = 2131362835;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_error_404 = 2131558430;
        public static final int dialog_load = 2131558469;
        public static final int dialog_load_lottie = 2131558470;
        public static final int layout_base_title = 2131558510;
        public static final int layout_dialog = 2131558512;
        public static final int layout_item_selected_img = 2131558513;
        public static final int layout_listview = 2131558514;
        public static final int lib_update_app_dialog = 2131558517;
        public static final int selcet_opition_layout = 2131558616;
        public static final int selcet_opition_layout_time = 2131558617;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886128;
        public static final int emptyMsg = 2131886149;
        public static final int errorMsg = 2131886150;
        public static final int loadingMsg = 2131886219;
        public static final int netMsg = 2131886281;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Librarykottlin = 2131952164;
        public static final int UpdateAppDialog = 2131952263;
        public static final int UpdateAppNumberProgressBar_Red = 2131952264;
        public static final int animBottom = 2131952472;
        public static final int animIOS = 2131952473;
        public static final int dialog = 2131952475;
        public static final int dialog_load = 2131952476;
        public static final int transparent_dialog = 2131952483;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BaseTitleBar_titleBarBackground = 0;
        public static final int BaseTitleBar_titleBarLeftImage = 1;
        public static final int BaseTitleBar_titleBarLeftVisible = 2;
        public static final int BaseTitleBar_titleBarRightColor = 3;
        public static final int BaseTitleBar_titleBarRightImage = 4;
        public static final int BaseTitleBar_titleBarRightTxt = 5;
        public static final int BaseTitleBar_titleBarRightVisible = 6;
        public static final int BaseTitleBar_titleBarRightVisible2 = 7;
        public static final int BaseTitleBar_titleBarTitle = 8;
        public static final int BaseTitleBar_titleBarTitleColor = 9;
        public static final int[] BaseTitleBar = new int[]{
                attr.titleBarBackground,
                attr.titleBarLeftImage,
                attr.titleBarLeftVisible,
                attr.titleBarRightColor,
                attr.titleBarRightImage,
                attr.titleBarRightTxt,
                attr.titleBarRightVisible,
                attr.titleBarRightVisible2,
                attr.titleBarTitle,
                attr.titleBarTitleColor
        };
        public static final int MyRecyclerView_direction = 0;
        public static final int MyRecyclerView_gridColums = 1;
        public static final int MyRecyclerView_isNest = 2;
        public static final int[] MyRecyclerView = new int[]{
                attr.direction,
                attr.gridColums,
                attr.isNest
        };
        public static final int UpdateAppNumberProgressBar_progress_current = 0;
        public static final int UpdateAppNumberProgressBar_progress_max = 1;
        public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;
        public static final int UpdateAppNumberProgressBar_progress_reached_color = 3;
        public static final int UpdateAppNumberProgressBar_progress_text_color = 4;
        public static final int UpdateAppNumberProgressBar_progress_text_offset = 5;
        public static final int UpdateAppNumberProgressBar_progress_text_size = 6;
        public static final int UpdateAppNumberProgressBar_progress_text_visibility = 7;
        public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;
        public static final int UpdateAppNumberProgressBar_progress_unreached_color = 9;
        public static final int[] UpdateAppNumberProgressBar = new int[]{
                attr.progress_current,
                attr.progress_max,
                attr.progress_reached_bar_height,
                attr.progress_reached_color,
                attr.progress_text_color,
                attr.progress_text_offset,
                attr.progress_text_size,
                attr.progress_text_visibility,
                attr.progress_unreached_bar_height,
                attr.progress_unreached_color
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int network_config = 2132082692;

        private xml() {
        }
    }
}
